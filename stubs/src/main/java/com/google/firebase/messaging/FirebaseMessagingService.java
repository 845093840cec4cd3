// Stand-in for Firebase Messaging's service base (firebase-messaging is not served by the registry): the
// app's service overrides the two callbacks; a run calls them directly, as the SDK would on a device.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
        FirebaseMessaging.getInstance().setToken(token);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
