/*
 * Receives Firebase Cloud Messaging callbacks and only logs them: the message id of each incoming
 * message and each new token.
 */
package app.core

import com.google.firebase.messaging.FirebaseMessagingService

import app.logging.AppLog

import com.google.firebase.messaging.RemoteMessage

class MessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        AppLog.log("fcm", "onMessageReceived: ${message.messageId}")
    }

    override fun onNewToken(token: String) {
        AppLog.log("fcm", "new token: $token")
    }
}
