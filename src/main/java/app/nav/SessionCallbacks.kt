/*
 * Routes one argument to the callback its kind selects. Deactivating a SessionOwner that has an
 * emitter launches, in the owner's scope, one ConnectCoroutine per stored entry and a
 * ReconnectCoroutine for the active entry. Kinds 2 and above return the Boolean result of protect,
 * and the argument must be a Number.
 */
package app.nav

import android.net.VpnService
import kotlinx.coroutines.launch
import app.coroutines.ErrorReporter
import app.events.SessionEntry

/**
 * Bound callback selected by [kind]:
 *  - 0: activation change on a [SessionOwner]
 *  - 1: forwards a [Throwable] to an [ErrorReporter]
 *  - otherwise: protects a socket descriptor through a [VpnService]
 */
class SessionCallbacks(private val kind: Int, private val receiver: Any) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val active = arg as Boolean
            val s = receiver as SessionOwner
            if (active) {
                s.activate()
            } else {
                val emitter = s.emitter
                val entries = s.activeEntries
                if (emitter != null) {
                    val values = entries.values
                    val metadata = entries.metadata
                    // Example: three metadata words give lastGroup 1, so words 0 and 1 are
                    // scanned; with fewer than two words the scan is skipped.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        // Each metadata word describes eight slots; a slot byte below 0x80 holds an entry.
                        while (true) {
                            var slots = metadata[group]
                            // Within each byte, the masked value keeps the high bit only when that
                            // byte's high bit is set and its lowest bit is clear. When this holds
                            // for all eight bytes, the word has no entry and its slots are not
                            // visited.
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 before lastGroup and 7 at lastGroup, since the
                                // inverted difference is negative only when it is 0; with
                                // lastGroup 1, group 1 visits value indices 8 to 14.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        val entry = values[(group shl 3) + slot] as SessionEntry
                                        // Each launch captures the entry object itself, so
                                        // clearing the map below does not affect coroutines
                                        // already started.
                                        s.scope().launch(block = ConnectCoroutine(s, entry))
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    val reattach = s.activeEntry
                    if (reattach != null) {
                        s.scope().launch(block = ReconnectCoroutine(s, reattach))
                    }
                }
                // Cleared only after the scan has read every entry; this and the reset of
                // activeEntry also run when the emitter is null.
                entries.clear()
                s.activeEntry = null
            }
            Unit
        }
        1 -> {
            val exception = arg as Throwable
            val s = receiver as ErrorReporter
            s.reportError(exception)
            Unit
        }
        else -> {
            (receiver as VpnService).protect((arg as Number).toInt())
        }
    }
}
