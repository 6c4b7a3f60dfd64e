// Stand-in for Firebase Cloud Messaging's service (Firebase is not served here): a plain
// Service that receives nothing from a server; a caller, such as a test, hands it a message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
