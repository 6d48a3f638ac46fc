package ads.bridge

class PlatformWaitJob(val platform: AdPlatform) {

    /**
     * Suspends while collecting state through two nested filters, with arguments 2 and 1.
     */
    suspend fun run() {
        platform.state.collect(StateFilterCollector(StateFilterCollector(FlagRegistry, 2), 1))
    }
}
