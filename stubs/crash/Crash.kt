// Stands in for firebase-crashlytics internals (CrashlyticsController, CrashlyticsWorkers, CrashlyticsCore,
// breadcrumb handler, the uncaught-exception callable, Utils.awaitEvenIfOnMainThread); firebase-crashlytics
// is not served to this build, so there are no reports to send: the report tasks complete at once.
package crash

import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** A serial worker: each task runs after the previous tail; as an Executor it queues the same way. */
class Worker : Executor {
    @JvmField val lock = Any()
    @JvmField var tail: Task<Any?> = Tasks.forResult(null)
    @JvmField val executor: Executor = Executors.newSingleThreadExecutor()

    fun submit(task: Runnable): Task<Any?> = synchronized(lock) {
        val next = tail.continueWith<Any?>(executor) { task.run(); null }
        tail = next
        next
    }

    override fun execute(command: Runnable) {
        submit(command)
    }
}

class Workers {
    @JvmField val common = Worker()
}

/** The core: its start time and workers, and the breadcrumb log lines written so far. */
class CrashCore {
    @JvmField val startTime = System.currentTimeMillis()
    @JvmField val workers = Workers()
    @JvmField val log = ArrayList<String>()
}

class BreadcrumbSink(@JvmField val core: CrashCore)

/** Writes one breadcrumb line at its offset from the core's start. */
class LogWriteTask(private val core: CrashCore, private val offset: Long, private val entry: String, private val flags: Int) : Runnable {
    override fun run() {
        synchronized(core.log) { core.log.add("$offset $entry") }
    }
}

class ReportSender {
    fun sendReports(settings: Any?, executor: Executor): Task<Void> = Tasks.forResult(null)
}

class CrashController {
    @JvmField val workers = Workers()
    @JvmField val reportSender = ReportSender()
    @JvmField val sendCompletion = TaskCompletionSource<Void?>()

    companion object {
        @JvmStatic
        fun flushPendingReports(controller: CrashController): Task<Void> = Tasks.forResult(null)
    }
}

/** Handles one uncaught exception on the common worker. */
class UncaughtExceptionTask(
    @JvmField val controller: CrashController,
    val time: Long,
    val error: Throwable,
    val thread: Thread,
    val settings: Any?,
) : Callable<Task<Any?>> {
    override fun call(): Task<Any?> = Tasks.forResult(null)
}

/**
 * Returns null on the main thread without waiting, unlike Crashlytics' awaitEvenIfOnMainThread,
 * which waits there too.
 */
object TaskWaiter {
    /** Waits up to 4 s for the task off the main thread; on the main thread it does not block. */
    @JvmStatic
    fun await(task: Task<*>): Any? =
        if (Looper.myLooper() == Looper.getMainLooper()) null else Tasks.await(task, 4, TimeUnit.SECONDS)
}
