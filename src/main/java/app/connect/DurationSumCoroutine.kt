/*
 * Returns the remaining duration: Long.MAX_VALUE when unlimited, otherwise the first primary value
 * plus the first extra value.
 */
package app.connect

import app.service2.ConfigStore
import kotlinx.coroutines.flow.first

suspend fun durationSum(): Long {
    if (ConfigStore.instance.unlimitedFlow().first()) return Long.MAX_VALUE

    val build = ConfigStore.instance.primaryDurationFlow().first()
    val name = ConfigStore.instance.extraDurationFlow().first()
    return name + build
}
