/*
 * Refreshes nodes through the service binder at most once per seven minutes.
 */
package app.connect

import app.status.ServiceBinderHolder

suspend fun throttledRefresh(viewModel: ProfileViewModel) {
        val now = System.currentTimeMillis()
        val sevenMinute = 7 * 60 * 1000
        // Example: the last refresh at 1,000,000 ms and now at 1,300,000 ms gives 300,000 <
        // 420,000, so nothing is done.
        if (now - viewModel.lastRefreshMs >= sevenMinute) {
            // Stamped before awaiting the binder, so calls made during the wait are skipped.
            viewModel.lastRefreshMs = now
            ServiceBinderHolder.awaitBinder().refreshNodes("")
        }
}
