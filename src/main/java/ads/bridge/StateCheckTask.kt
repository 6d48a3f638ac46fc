package ads.bridge

/**
 * 模拟状态检查执行项
 */
class StateCheckTask(
    private val owner: MockAdapter,
    private val kind: Int
) : Runnable {
    /**
     * Kind 0 finishes a pending load and any other kind reports a show, and a full-screen ad then
     * closes; each step first rechecks the state, so a run that arrives after the adapter has moved
     * on does nothing.
     */
    override fun run() {
        when (kind) {
            0 -> {
                if (owner.getState() == "loading") {
                    // A random price of 10 to 100 inclusive is set before the success callback, so
                    // that listeners read it.
                    owner.price = (10..100).random().toDouble()
                    owner.onLoadSuccess()
                }
            }
            else -> {
                if (owner.getState() == "showing") {
                    owner.onShown()
                    if (owner.getAdType() != "banner" && owner.getAdType() != "native") owner.close()
                }
            }
        }
    }
}
