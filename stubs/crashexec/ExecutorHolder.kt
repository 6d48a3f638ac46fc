// Stand-in for firebase-crashlytics' internal CrashlyticsWorkers (common.executor).
package crashexec

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ExecutorHolder {
    class Worker(@JvmField val executor: ExecutorService)

    @JvmField
    val common = Worker(Executors.newSingleThreadExecutor())
}
