/*
 * Packs many unrelated posted tasks into one Runnable. run switches on kind and casts the three
 * untyped slots target, context and argument to what that branch needs, so each kind must be
 * paired with slot values of matching types. Branches include startup setup, bookkeeping after a
 * work session ends, emoji font loading, ending a view transition, completing an intent task, and
 * forwarding to library helpers.
 */
package app.task3

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.fragment.app.Fragment
import androidx.fragment.app.e_2
import androidx.fragment.app.n0_2
import androidx.fragment.app.o_2
import androidx.fragment.app.s0_2
import androidx.fragment.app.z0_2

import app.callback.TaskCallback
import app.dispatch.Dispatcher
import app.result.ResultRunnable

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.a.G_2
import com.microsoft.clarity.g.Z_2
import com.smartdigimkt.prefs.PreferenceStore

import emoji.FontLoader
import emoji.LoadForwarder

import events.Event

import futures.Future3

import guards.StartupGuard

import handlers.EventHandler

import helpers.FontLoaderTask

import ids.WorkIds

import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig
import io.appmetrica.analytics.impl.G0_2
import io.appmetrica.analytics.impl.p1_2
import io.appmetrica.analytics.plugins.PluginErrorDetails

import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor

import settings.StartupConfig

import startup.StartupExecutor
import startup.StartupFlags

import support.Checks
import support.Logger

import work.Listener
import work.LoadCallback
import work.Registry
import work.Session

// One runnable shared by several posted tasks; kind selects the task.
class DispatchRunnable private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val context: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    /**
     * A kind paired with slots of the wrong types fails with ClassCastException at the cast in
     * that branch.
     */
    override fun run() {
        // Kinds 0 to 12 have their own branches. Any other value, negative ones included, falls to
        // else, which passes the String argument and Event context to the EventHandler in target.
        when (kind) {
            0 -> {
                StartupGuard.check()
                val asyncInit = StartupFlags.asyncInit.isEnabled()
                val cb = target as StartupConfig
                val callback = argument as Dispatcher
                // With async init enabled, the config and a TaskCallback wrapping the dispatcher
                // go to StartupExecutor. Otherwise the work runs on this thread, and a
                // ResultRunnable wrapping the dispatcher is posted afterwards.
                if (asyncInit) {
                    StartupExecutor.INSTANCE.execute(cb, TaskCallback(12, callback))
                } else {
                    if (cb.userAgent) {
                        WebSettings.getDefaultUserAgent(
                            (context as Context).applicationContext
                        )
                    }
                    // Posting through a main-looper Handler runs the follow-up on the main thread
                    // after this run returns, whichever thread executes it.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(ResultRunnable(6, callback))
                }
                return
            }

            1 -> {
                val manager = target as Registry
                val future = argument as Future3
                val session = context as Session
                // Starts true, so an interrupted or failed future still reports reschedule = true.
                // Only a completed future can change it; a future yielding false logs "reschedule
                // = false".
                var reschedule = true
                try {
                    reschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                synchronized(manager.lock) {
                    val unit = WorkIds.idOf(session.session)
                    val workName = unit.name
                    // Compared by identity: the entry is removed only if this same session is
                    // still registered under the name, so a newer session stored under that name
                    // stays.
                    if (manager.lookup(workName) === session) {
                        manager.remove(workName)
                    }
                    Logger.get().log(
                        Registry.TAG,
                        Registry::class.java.getSimpleName()
                                + " " + workName
                                + " executed; reschedule = " + reschedule
                    )
                    // Listeners are called while manager.lock is still held, after the entry is
                    // removed and the log is written.
                    for (listener in manager.listeners as ArrayList<Listener>) {
                        listener.onExecuted(unit, reschedule)
                    }
                }
                return
            }

            // Kinds 2, 3, 7, 10, 11 and 12 only unpack the slots and pass them to a library call.
            // Which slot holds which value differs by kind; kind 3, for example, reads its
            // callback from argument and its completion function from context.
            2 -> {
                val app = target as Application
                val config = argument as ClarityConfig
                val callback = context as com.microsoft.clarity.k.f_2
                G_2.a(app, config, callback)
                return
            }

            3 -> {
                val callback = argument as Function1<*, *>
                val onDone = context as Function0<*>
                Z_2.b(target as Function0<*>, callback, onDone)
                return
            }

            4 -> {
                val fontsContractCompat = target as FontLoaderTask
                val callback = argument as LoadCallback
                val pool = context as ThreadPoolExecutor
                try {
                    val provider =
                        Checks.findFontConfig(fontsContractCompat.context)
                    // A device without a font provider throws here. The catch below turns that,
                    // like any failure from the loader, into callback.onFailed followed by
                    // shutting down the pool.
                    if (provider == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val loader = provider.loader as FontLoader
                    // The executor is set under the loader's own lock, before load is called.
                    synchronized(loader.lock) {
                        loader.executor = pool
                    }
                    provider.loader.load(
                        LoadForwarder(callback, pool)
                    )
                } catch (t: Throwable) {
                    callback.onFailed(t)
                    pool.shutdown()
                }
                return
            }

            5 -> {
                val container = target as ViewGroup
                val operation = context as e_2
                container.endViewTransition(argument as View)
                operation.c.a.c(operation)
                return
            }

            6 -> {
                val callback = context as o_2
                val inOperation = target as z0_2
                val outOperation = argument as z0_2
                val inFragment: Fragment = inOperation.c
                val outFragment: Fragment = outOperation.c
                val sharedElementTargetName: s0_2 = n0_2.a
                if (callback.o) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
                return
            }

            7 -> {
                val nativeAdRender = argument as View
                val callback = context as com.monetization.ads.mediation.banner.d_2.a_2
                com.monetization.ads.mediation.banner.d_2.b(
                    target as com.monetization.ads.mediation.banner.d_2,
                    nativeAdRender,
                    callback
                )
                return
            }

            8 -> {
                PreferenceStore.notifyListener(
                    target as PreferenceStore,
                    argument as SharedPreferences.OnSharedPreferenceChangeListener,
                    context as String
                )
                return
            }

            9 -> {
                val intent = argument as Intent
                val completion = context as TaskCompletionSource<Void?>
                EnhancedIntentService.g0
                val service = target as EnhancedIntentService
                // finally sets the task result to null even when handling the intent throws, so
                // anyone waiting on the task is released. The exception still propagates out of
                // run.
                try {
                    service.c(intent)
                } finally {
                    completion.setResult(null)
                }
                return
            }

            10 -> {
                val error = argument as PluginErrorDetails
                val message = context as String
                G0_2.a(target as G0_2, error, message)
                return
            }

            11 -> {
                val appContext = context as Context
                val config = argument as AppMetricaLibraryAdapterConfig
                io.appmetrica.analytics.impl.Z_2.a(
                    target as io.appmetrica.analytics.impl.Z_2,
                    appContext,
                    config
                )
                return
            }

            12 -> {
                val appContext = context as Context
                val configuration = argument as AppMetricaConfig
                (target as p1_2).b(appContext, configuration)
                return
            }

            else -> {
                (target as EventHandler).handle(argument as String, context as Event)
            }
        }
    }

    /**
     * Overload choice follows static types. When the second value is typed Context, this overload
     * wins and stores it as context, with the third value as argument. With any other static type,
     * the next overload stores the second value as argument and the third as context. Both move
     * kind from last to first.
     */
    constructor(target: Any?, context: Context?, argument: Any?, kind: Int) : this(kind, target, context, argument)
    constructor(target: Any?, argument: Any?, context: Any?, kind: Int) : this(kind, target, context, argument)
}
