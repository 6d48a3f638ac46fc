package ads.bridge

import android.content.Context
import android.os.SystemClock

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
        handler.postAtTime(StateCheckTask(this, 0), this, SystemClock.uptimeMillis() + delay)
    }

    override fun showAdInternal(context: Context, container: ParentViewProvider?) {
        // Posted rather than called directly, so the shown callback runs after showAdInternal
        // returns.
        AdManager.getMainHandler().postAtTime(StateCheckTask(this, 1), this, SystemClock.uptimeMillis())
    }

    override fun destroyAd() {
        // Tasks are posted with this adapter as the token, so only this adapter's pending tasks
        // are cleared from the shared main handler.
        AdManager.getMainHandler().removeCallbacksAndMessages(this)
    }
}
