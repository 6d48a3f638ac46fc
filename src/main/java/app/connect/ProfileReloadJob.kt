package app.connect

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileReloadJob(private val viewModel: NetworkStateViewModel) {
    suspend fun run() {
        // Network state is fetched on the IO dispatcher, so the caller's dispatcher is never
        // blocked.
        withContext(Dispatchers.IO) {
            NetworkStateFetcher(viewModel).run()
        }
    }
}
