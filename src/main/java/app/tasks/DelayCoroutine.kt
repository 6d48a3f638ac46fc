/*
 * Passes only positive delays on to Provider.addDuration and awaits nothing.
 */
package app.tasks

import app.service2.Provider

internal suspend fun delayCoroutine(delayMillis: Long) {
    if (delayMillis > 0) {
        Provider.addDuration(delayMillis)
    }
}
