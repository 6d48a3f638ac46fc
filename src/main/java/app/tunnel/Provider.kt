package app.tunnel

import kotlinx.coroutines.CoroutineScope

/** ClashService's work: the ping keep-alive loop, for as long as the calling scope is active. */
internal class Provider(private val service: ClashService) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns only when PingLoop.run returns, and runs within the scope passed in.
     */
    override suspend fun invoke(scope: CoroutineScope) = PingLoop(service).run(scope)
}
