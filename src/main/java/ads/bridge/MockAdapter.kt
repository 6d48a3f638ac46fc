package ads.bridge

import android.content.Context

/**
 * 模拟广告实现：无需 Activity / 容器，自动完成加载与展示回调。
 */
class MockAdapter(metadata: AdMetadata) : AdInstance(metadata) {

    override fun getNetworkName(): String = "Mock"

    override fun loadAd2(context: Context) {
        val handler = AdManager.getMainHandler()
        val delay = (500..2000).random()
        // The load completes 500 to 2000 ms later on the main handler, and only if the state is
        // still "loading" then.
        handler.postDelayed(StateCheckTask(this, 0), delay.toLong())
    }

    override fun showAdInternal(context: Context, container: ParentViewProvider?) {
        // Posted rather than called directly, so the shown callback runs after showAdInternal
        // returns.
        AdManager.getMainHandler().post(StateCheckTask(this, 1))
    }

    override fun destroyAd() {
        // A null token clears every pending callback and message on the shared main handler, not
        // only this adapter's tasks.
        AdManager.getMainHandler().removeCallbacksAndMessages(null)
    }
}
