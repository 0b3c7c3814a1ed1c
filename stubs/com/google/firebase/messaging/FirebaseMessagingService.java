package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging cannot be
 * built here, and there is no FCM server or Google services configuration). The app's service
 * extends it and overrides the two callbacks; a message reaches it by a call to onMessageReceived.
 */
public class FirebaseMessagingService extends Service {

    /** Called with each message sent to this app; the base does nothing. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called when the app gets a new registration token; the base does nothing. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
