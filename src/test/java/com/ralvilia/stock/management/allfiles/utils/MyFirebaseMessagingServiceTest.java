/*
 * Starts the messaging service through Robolectric and feeds it two data messages, reading the
 * app's shared preferences file after each one to see what it wrote.
 */
package com.ralvilia.stock.management.allfiles.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages: only type 99 carries ad settings, and those are stored.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void type99StoresItsAdSettingsAndOtherTypesDoNot() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("StockManagementPref", Context.MODE_PRIVATE);

        // A message of another type must leave the preferences empty, which assumes the file
        // starts empty in each test.
        service.onMessageReceived(new RemoteMessage.Builder("StockManagement")
                .addData("type", "1").addData("interstitial", "other-unit").build());
        assertTrue(pref.getAll().isEmpty());

        // Each data key is stored under its own pref name: interstitial as adInterstitial, banner
        // as adBanner, app_id as adAppId and ad_type as adType.
        service.onMessageReceived(new RemoteMessage.Builder("StockManagement")
                .addData("type", "99").addData("interstitial", "inter-unit").addData("banner", "banner-unit")
                .addData("app_id", "app-1").addData("ad_type", "admob").build());
        assertEquals("inter-unit", pref.getString("adInterstitial", null));
        assertEquals("banner-unit", pref.getString("adBanner", null));
        assertEquals("app-1", pref.getString("adAppId", null));
        assertEquals("admob", pref.getString("adType", null));
    }
}
