/*
 * Handles Firebase Cloud Messaging callbacks. A data message whose "type" is "99" is copied into
 * an adModel, which is then handed to AppPref. A token refresh subscribes the device to the
 * "StockManagement" topic.
 */
package com.ralvilia.stock.management.allfiles.utils;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralvilia.stock.management.allfiles.models.adModel;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "onMessageReceived");

        // Only the data payload is read; a message without data entries does nothing beyond the
        // log line.
        if (remoteMessage.getData().size() > 0) {
            // Calling equals on the literal avoids a null error when "type" is missing; any other
            // type value is ignored.
            if ("99".equals(remoteMessage.getData().get("type"))) {
                // Each key missing from the payload leaves that field set to null.
                adModel adModel = new adModel();
                adModel.setAppOpen(remoteMessage.getData().get("app_open"));
                adModel.setInterstitial(remoteMessage.getData().get("interstitial"));
                adModel.setBanner(remoteMessage.getData().get("banner"));
                adModel.setNativeAd(remoteMessage.getData().get("native_ad"));
                adModel.setRewarded(remoteMessage.getData().get("rewarded"));
                adModel.setPublisherId(remoteMessage.getData().get("publisher_id"));
                adModel.setAppId(remoteMessage.getData().get("app_id"));
                adModel.setAdType(remoteMessage.getData().get("ad_type"));

                // AppPref receives the filled model; this service keeps no reference to it.
                AppPref.setAdModel(adModel);

                Log.e(TAG,"type:"+ remoteMessage.getData().get("type"));
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    public void sendRegistrationToServer(String token) {
        // Registration here means a topic subscription; the outcome is only logged, with no retry.
        FirebaseMessaging.getInstance().subscribeToTopic("StockManagement").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                Log.d(TAG, "subscribeToTopic onComplete" + task.isSuccessful());
            }
        });
    }

}
