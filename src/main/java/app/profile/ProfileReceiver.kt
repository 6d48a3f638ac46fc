/*
 * Callers fill slotB, call registerReceiver to start delivery and unregisterReceiver to stop it;
 * in between, onReceive turns each of the four registered actions into one observer callback.
 */
package app.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.provider.ProviderContract
import intents.Intents

/**
 * Receives the core's profile broadcasts (loaded, changed, node chosen, service stopped) and hands
 * them to the observers in [slotB].
 */
class ProfileReceiver(context: Context) : BroadcastReceiver() {
    val context: Context = context.applicationContext ?: context

    @JvmField
    val slotB = ArrayList<ProfileObserver>()

    override fun onReceive(context: Context, intent: Intent) {
        // Iterating a copy lets an observer add or remove entries of slotB during its callback
        // without a ConcurrentModificationException.
        val observers = slotB.toList()
        when (intent.action) {
            Intents.installAction -> observers.forEach { it.onProfileLoaded() }
            Intents.uuidAction -> observers.forEach { it.onProfileChanged() }
            Intents.nodeAction -> observers.forEach { it.onNodeChosen(intent.getStringExtra("node_name")) }
            // Only a stop reaches the observers; a broadcast without the running extra reads as
            // false and counts as a stop.
            ProviderContract.ACTION_SERVER_RUNNING_CHANGED ->
                if (!intent.getBooleanExtra(ProviderContract.EXTRA_RUNNING, false)) observers.forEach { it.onStopped() }
        }
    }

    fun registerReceiver() {
        val filter = IntentFilter().apply {
            addAction(Intents.installAction)
            addAction(Intents.uuidAction)
            addAction(Intents.nodeAction)
            addAction(ProviderContract.ACTION_SERVER_RUNNING_CHANGED)
        }
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun unregisterReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException;
        // runCatching swallows it, so repeated calls do not crash.
        runCatching { context.unregisterReceiver(this) }
    }
}
