package ads.debugpanel

import app.debugpanel.DebugActivity

/**
 * Collects a view-model flow chosen by mode into an EventForwarder. Mode 0 uses tag 0, and any
 * other mode uses tag 1.
 */
suspend fun debugActionCoroutine(owner: DebugActivity, mode: Int) {
    when (mode) {
        0 -> owner.viewModel().c().collect(EventForwarder(owner, 0))
        else -> owner.viewModel().d().collect(EventForwarder(owner, 1))
    }
}
