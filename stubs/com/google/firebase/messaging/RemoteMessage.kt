// Stands in for com.google.firebase.messaging.RemoteMessage (firebase-messaging is not served): the
// message bundle with its id, sender and data.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    // The id as FCM sends it ("google.message_id"), or the unprefixed key.
    val messageId: String?
        get() = bundle.getString("google.message_id") ?: bundle.getString("message_id")

    val from: String? get() = bundle.getString("from")

    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { !it.startsWith("google.") && it != "from" }
            .associateWith { bundle.get(it)?.toString().orEmpty() }
}
