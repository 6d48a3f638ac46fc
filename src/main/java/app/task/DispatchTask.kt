/*
 * A single Runnable that carries many small callbacks: command picks a branch, and each branch
 * casts target and payload to the types it expects before acting. Branches hand a value to a
 * provider or pending set, set thread priority and policy before running a task, or deliver
 * callable and token results to a sink or completion source. Others notify listener lists, forward
 * futures and flags, or call static helpers of other classes. If target or payload does not match
 * the command's expected types, the cast fails with ClassCastException. Any command outside 0 to
 * 28 runs payload and then releases the guard held in target.
 */
package app.task

import markup.FontCallback
import app.firebase.FlagStore
import app.browser.ListenerGroup
import signals.StateFlow
import events.Dispatcher
import signalvalues.StateValue
import app.crashreport.PairHolder
import app.task3.Event
import reporting.Manager
import jobs.TaskFailure
import sessions.Listener
import sessions.Registry
import sessions.Session
import sessions.Token
import app.scheduler.ThrottledScheduler
import broadcast.Broadcaster
import receivers.BroadcastListener
import inject.Value
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Process
import android.os.StrictMode
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.work.impl.workers.ConstraintTrackingWorker
import threads.ThreadConfig
import threads.ThreadResult
import app.dispatch.TaggedDispatcher
import app.encoding.Status
import workstate.WorkQueue
import workers.TaskGuard
import workers.WorkerTask
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.clarity.i.q_2
import com.microsoft.clarity.k.M_2
import com.microsoft.clarity.k.n_2
import com.torvolia.rewardvideo.o.o0_2
import futures.CancelledFuture
import futures.ResultFuture
import priorities.Priority
import navigation.BackDispatcher
import tags.WorkerTag
import logging.LogContext
import logging.LogRegistry
import push.IntentHandler
import push.TokenProvider
import io.appmetrica.analytics.impl.G0_2
import io.appmetrica.analytics.impl.U
import io.appmetrica.analytics.impl.Yb
import io.appmetrica.analytics.impl.ug
import io.appmetrica.analytics.impl.vg
import io.appmetrica.analytics.impl.Fg
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import results.ResultSink
import constraints.ConstraintHolder
import capture.CaptureEvent

/**
 * target and payload are untyped; their expected types depend on command and are checked only by
 * the casts inside run.
 */
class DispatchTask(val target: Any?, val command: Int, val payload: Any?) : Runnable {

    override fun run() {
        when (command) {
            // The value can be provided once: a second run finds value no longer EMPTY and throws
            // IllegalStateException.
            0 -> {
                val provider = target as DeferredProvider
                val value = payload as Value
                if (provider.value !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Reading and clearing the callback and storing value happen together under the
                // provider's monitor. onProvided is called only after that lock is released.
                val callback = synchronized(provider) {
                    val current = provider.callback
                    provider.callback = null
                    provider.value = value
                    current
                }
                callback.onProvided(value)
            }
            1 -> {
                val set = target as PendingSet
                val value = payload as Value
                synchronized(set) {
                    val items = set.items
                    // While items is null, the Value object is queued in pending as is; once items
                    // exists, it is unwrapped with get() and added directly.
                    if (items == null) set.pending.add(value) else items.add(value.get())
                }
            }
            2 -> (target as FontCallback).onFontLoaded(payload as Typeface)
            3 -> {
                val config = target as ThreadConfig
                // Priority and, when present, the strict-mode policy are set on the current thread
                // before payload runs, and they stay in effect on that thread afterwards.
                Process.setThreadPriority(config.priority)
                val policy: StrictMode.ThreadPolicy? = config.policy
                if (policy != null) StrictMode.setThreadPolicy(policy)
                (payload as Runnable).run()
            }
            4 -> {
                val callable = target as Callable<*>
                // The sink is the target of the TaggedDispatcher passed as payload.
                val sink: ResultSink = (payload as TaggedDispatcher).target as ThreadResult
                // Any Exception from call goes to onFailure instead of escaping run; Errors are
                // not caught.
                try {
                    sink.onSuccess(callable.call())
                } catch (e: Exception) {
                    sink.onFailure(e)
                }
            }
            // Sets the flag named by payload to false.
            5 -> {
                (target as FlagStore).setFlag(payload as String, false)
            }
            6 -> {
                val holder = target as PairHolder
                // holder.first is used as the key, and holder.second is the listener group that
                // receives that key with the payload list.
                val key = holder.first
                (holder.second as ListenerGroup).dispatch(key as String, payload as List<*>)
            }
            7 -> (target as StateFlow).emit(payload as StateValue, Unit)
            8 -> (target as Dispatcher).post(payload as Event)
            9 -> {
                val tracker = target as Manager
                // Any Exception while recording is discarded, so countDown always runs and a
                // thread waiting on the latch is released.
                try {
                    val outer = tracker.holder
                    val level = Priority.HIGHEST
                    val entry = (outer.target as LogContext).forPriority(level)
                    LogRegistry.getInstance().sink.record(entry, 1)
                } catch (swallow: Exception) {}
                (payload as CountDownLatch).countDown()
            }
            10 -> {
                val registry = target as Registry
                val status = payload as Status
                // Every listener gets the status with false, and all of them run while
                // registry.lock is held, so a slow listener delays others waiting on that lock.
                synchronized(registry.lock) {
                    val list = registry.listeners as ArrayList<Listener>
                    for (item in list) {
                        item.onStatus(status, false)
                    }
                }
            }
            11 -> {
                val session = target as Session
                val future = payload as ResultFuture
                // Cancels the passed future only when the session's own future already holds a
                // CancelledFuture; otherwise nothing happens.
                if (session.future.value is CancelledFuture) {
                    future.cancel(true)
                }
            }
            // Enqueues the token in the scheduler's store, cast to WorkQueue, with the fixed
            // second argument 3.
            12 -> {
                val scheduler = target as ThrottledScheduler
                val token = payload as Token
                (scheduler.store as WorkQueue).enqueueWorkSpec(token, 3)
            }
            13 -> {
                val listeners = target as List<BroadcastListener>
                val broadcaster = payload as Broadcaster
                // Each listener receives the same broadcaster.payload, in list order.
                for (listener in listeners) {
                    listener.onEvent(broadcaster.payload)
                }
            }
            // Cases 14 to 17 only cast target and payload and pass them to static helpers.
            14 -> {
                val engine = target as q_2
                q_2.a(engine, payload as Activity)
            }
            15 -> {
                val engine = target as q_2
                q_2.a(engine, payload as CaptureEvent)
            }
            16 -> {
                val webView = target as WebView
                M_2.b(webView, payload as M_2)
            }
            17 -> {
                var empty = target as n_2
                var hooker = payload as Activity
                n_2.a(empty, hooker)
            }
            18 -> {
                var asyncTask = target as WorkerTask
                var future2 = payload as ResultFuture
                var innerFuture = asyncTask.future
                // A cancelled task future cancels the passed future too; otherwise the passed
                // future is set from the worker's getForegroundInfoAsync result.
                if (innerFuture.value !is CancelledFuture) {
                    future2.set(asyncTask.worker.getForegroundInfoAsync())
                } else {
                    future2.cancel(true)
                }
            }
            19 -> {
                o0_2.a(target as Context, payload as String)
            }
            20 -> {
                var empty = target as ComponentActivity
                var token = payload as BackDispatcher
                ComponentActivity.`_access$addObserverForBackInvoker`(empty, token)
            }
            21 -> {
                val worker = target as ConstraintTrackingWorker
                val holder = payload as ConstraintHolder
                // Under the lock of g0, a true h0 makes i0 fail with a TaskFailure; otherwise i0
                // is set to holder.
                synchronized(worker.g0) {
                    if (worker.h0) {
                        val future: ResultFuture = worker.i0
                        val tag = WorkerTag.TAG
                        future.fail(TaskFailure())
                    } else {
                        worker.i0.set(holder)
                    }
                }
            }
            22 -> {
                val handler = target as IntentHandler
                val intent = payload as Intent
                handler.handle(intent)
            }
            23 -> {
                val source = payload as TaskCompletionSource<Any?>
                val logger = FirebaseMessaging.l
                val messaging = target as FirebaseMessaging
                // The result of messaging.a() completes source, and any Exception it throws
                // completes source exceptionally instead.
                try {
                    source.setResult(messaging.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            24 -> {
                val tokenProvider = target as TokenProvider
                val tokenSource = payload as TaskCompletionSource<Any?>
                // Reading the token may throw; the exception then completes tokenSource instead of
                // propagating out of run.
                try {
                    tokenSource.setResult(tokenProvider.token)
                } catch (e: Exception) {
                    tokenSource.setException(e)
                }
            }
            // Cases 25 to 28 cast and forward to static helpers; in 27 and 28 the helper belongs
            // to a different class from the target's cast type.
            25 -> {
                val sender = target as G0_2
                G0_2.a(sender, payload as PluginErrorDetails)
            }
            26 -> {
                val history = target as Yb
                Yb.a(history, payload as U)
            }
            27 -> {
                val sender = target as vg
                ug.a(sender, payload as Fg)
            }
            28 -> {
                val history = target as Fg
                vg.b(history, payload as Throwable)
            }
            else -> {
                val task = payload as Runnable
                val guard = target as TaskGuard
                // finally releases the guard even when task throws; that exception still
                // propagates out of run.
                try {
                    task.run()
                } finally {
                    guard.release()
                }
            }
        }
    }
}
