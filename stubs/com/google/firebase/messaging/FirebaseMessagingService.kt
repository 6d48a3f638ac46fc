// Stands in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging is not
// served): a plain Service whose message and token callbacks subclasses override.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    open fun onDeletedMessages() {}
}
