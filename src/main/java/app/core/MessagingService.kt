package app.core

import com.google.firebase.messaging.FirebaseMessagingService

import logging.AppLog

import push.IncomingMessage

class MessagingService : FirebaseMessagingService() {
    override fun d(message: IncomingMessage) {
        val bundle = message.bundle
        // Logs the message id, falling back to the unprefixed key when the google-prefixed one is
        // absent.
        AppLog.log("fcm", "onMessageReceived: ${bundle.getString("google.message_id") ?: bundle.getString("message_id")}")
    }

    override fun onNewToken(token: String) {
        AppLog.log("fcm", "new token: $token")
    }
}
