/*
 * Bundles many unrelated deferred actions into one Runnable: a constructor stores an integer kind
 * and a target object, and run() switches on kind, casts target to the type that branch expects
 * and performs that branch's action. Most branches do a single call. A few carry real logic: a
 * runner loop that drains queued tasks on the current thread, a one-pixel-per-frame rolling
 * scroll, a self-reposting list auto-scroll, hit-rect enlargement, expiry of a stored app set ID,
 * and two multi-step startup and background sequences. The object holds no state beyond kind and
 * target, so one instance can be posted repeatedly, and several branches repost this same
 * instance.
 */
package app.dispatch

import B4.O_2
import J1.V
import S4.H_2
import android.content.ComponentName
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import anim.PanelAnimator
import anim.ScaleAnimator
import androidx.compose.ui.platform.AndroidComposeView
import androidx.work.Worker
import banner.PulseBanner
import card.PulseCard
import com.google.android.gms.internal.ads.uf
import com.google.android.gms.internal.ads.v6_2
import com.google.android.gms.internal.ads.y8_2
import com.google.android.gms.measurement.internal.zzw
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.ArrayDeque
import java.util.Date
import java.util.logging.Level
import app.event.B1_2
import app.event.C_2
import app.event.W_2
import app.event.Y_2
import app.event.Z0_2
import app.event.c1_2
import app.event.d0_2
import app.event.d1_2
import app.event.g1_2
import app.event.j1_2
import app.event.k1_2
import app.event.l1_2
import app.event.m0_2
import app.event.q1_2
import media.MediaHost
import overlay.LoadingOverlay
import player.ExpandedTouchButton
import player.ExpandedTouchImage
import player.PlayerCallback
import player.PlayerDefaults
import tracking.TrackedView
import util.Releaser
import widget.RollingView

/**
 * A Runnable whose action is selected by [kind]; [target] is the object that action works on.
 */
class AutoscrollTask : Runnable {
    /**
     * Kinds 0 through 28 each have their own branch in run(); any other value falls to the else
     * branch, which casts target to zzw.
     */
    val kind: Int
    /**
     * Cast to a different type in each branch, so a kind paired with the wrong target type throws
     * ClassCastException only when run() executes.
     */
    val target: Any

    /**
     * General form: the caller must pair kind with the target type that run() casts to for that
     * kind.
     */
    constructor(kind: Int, target: Any) { this.kind = kind; this.target = target }

    /**
     * Fixes kind 5, whose branch calls E() on the task.
     */
    constructor(task: B4.p_2) { kind = 5; target = task }

    /**
     * The flag is not stored; only kind 24 and the scheduler are kept.
     */
    constructor(scheduler: Y_2, flag: Boolean) { kind = 24; target = scheduler }

    constructor(client: d1_2) { kind = 25; target = client }

    /**
     * The options argument is not stored; kind 28 needs only the controller.
     */
    constructor(controller: B1_2, options: Y4.b_2) { kind = 28; target = controller }

    // Runs queued tasks on the current thread until the runner has none left.
    private fun runTasks() {
        // Called only from the kind 19 branch; target must be a j9.d_2 runner.
        val runner = target as j9.d_2
        // Under the runner's lock, increments runner.g and takes the first task from runner.b(); a
        // null result returns at once, before the thread name is touched.
        var task: j9.a_2 = synchronized(runner) {
            runner.g++
            runner.b()
        } ?: return
        // The original name is saved because each task renames the thread, and it is restored on
        // both the normal and the failure exit.
        val thread = Thread.currentThread()
        val oldName = thread.name
        try {
            while (true) {
                thread.name = task.a
                val logger = runner.b
                val queue = task.c!!
                // Logging level is checked once per task; when FINE is off, startNanos stays -1
                // and no timing messages are built.
                val loggable = logger.isLoggable(Level.FINE)
                val startNanos: Long
                if (loggable) {
                    queue.a.a
                    startNanos = System.nanoTime()
                    t5.b_2.h(logger, task, queue, "starting")
                } else {
                    startNanos = -1L
                }
                // The task's a() result is a delay in nanoseconds handed back to the runner; a
                // throw is logged with its elapsed time and rethrown to the outer catch.
                val delayNanos = try {
                    task.a()
                } catch (e: Throwable) {
                    if (loggable) {
                        queue.a.a
                        t5.b_2.h(logger, task, queue, "failed a run in " + t5.b_2.p(System.nanoTime() - startNanos))
                    }
                    throw e
                }
                if (loggable) {
                    queue.a.a
                    t5.b_2.h(logger, task, queue, "finished run in " + t5.b_2.p(System.nanoTime() - startNanos))
                }
                // Reporting the finished task and taking the next one happen under one lock, so no
                // other thread can act on the runner between the two steps.
                val next = synchronized(runner) {
                    j9.d_2.a(runner, task, delayNanos, true)
                    runner.b()
                }
                // No further task: restore the thread name and leave the loop.
                if (next == null) {
                    thread.name = oldName
                    return
                }
                task = next
            }
        } catch (e: Throwable) {
            // On failure the current task is reported with delay -1 and false before the error is
            // rethrown; finally restores the thread name even if that report throws.
            try {
                synchronized(runner) {
                    j9.d_2.a(runner, task, -1L, false)
                }
                throw e
            } finally {
                thread.name = oldName
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val overlay = target as A4.b_2
                // Kind 0: overlay.Z is finished only when i0 is set; otherwise nothing happens.
                if (overlay.i0) {
                    overlay.Z.finish()
                }
            }
            1 -> (target as A4.d_2).k4()
            2 -> {
                // Kind 2: wraps the connection in a request, points the request at the
                // connection's queue and appends it to that queue's deque.
                val connection = (target as A6.b_2).e
                val request: B6.a_2 = B6.b_2(connection)
                val queue = connection.Z as c5.e_2
                request.a = queue
                (queue.Z as ArrayDeque<Any?>).add(request)
                // f() is called only when queue.e0 is null; otherwise the new request simply waits
                // in the deque.
                if (queue.e0 == null) {
                    queue.f()
                }
            }
            3 -> {
                // static field read; value unused
                RollingView.DEFAULT_MODE
                val view = target as RollingView
                // Kind 3: moves one pixel per frame. With itemHeight 50, offset goes 0 to -1 and
                // -1/50 is 0, so index is unchanged; when offset reaches -50, steps is -1, index
                // rises by one and offset % 50 resets to 0.
                if (view.childCount != 0) {
                    var offset = view.scrollOffset
                    offset -= 1
                    view.scrollOffset = offset
                    var index = view.currentIndex
                    val itemHeight = view.itemHeight
                    val steps = offset / itemHeight
                    index -= steps
                    offset %= itemHeight
                    view.scrollOffset = offset
                    view.currentIndex = index
                    // Chooses resolveIndex(2) once more than half an item has scrolled; with
                    // itemHeight 50 and offset -30, 30 > 25 selects 2, while offset -20 selects 3.
                    val selected = if (Math.abs(offset) > itemHeight / 2) view.resolveIndex(2) else view.resolveIndex(3)
                    if (view.selectedIndex != selected) {
                        view.selectedIndex = selected
                    }
                    view.invalidate()
                    if (view.isAutoScrolling) {
                        // Reposts itself while auto-scrolling; frameRate 60 gives 1000/60 = 16 ms
                        // by integer division, and frameRate 0 throws ArithmeticException.
                        view.postDelayed(view.scrollRunnable, (1000 / view.frameRate).toLong())
                    }
                }
            }
            4 -> {
                val panel = (target as PanelAnimator).panel
                // Kind 4: safe-call skips the animation when the panel has no animated view.
                panel.animatedView?.startAnimation(panel.animation)
            }
            5 -> {
                Thread.currentThread()
                (target as B4.p_2).E()
            }
            6 -> {
                val loader = target as O_2
                // Kind 6: proceeds only when loader.b is true, k() or l() is false, and y8_2.b.n()
                // is true.
                if (loader.b && (!loader.k() || !loader.l())) {
                    if (y8_2.b.n() as Boolean) {
                        synchronized(loader.a) {
                            if (Looper.getMainLooper() != null) {
                                // The v6_2 object is created lazily under loader.a, so repeated
                                // runs reuse a single instance.
                                if (loader.e == null) {
                                    loader.e = v6_2()
                                }
                                val hashThread = loader.e
                                var alreadyStarted = false
                                // The X flag, checked and set under hashThread.Z, lets only the
                                // first caller reach start(); later runs log and skip it.
                                synchronized(hashThread.Z) {
                                    if (hashThread.X) {
                                        C4.k_2.c("Content hash thread already started, quitting...")
                                        alreadyStarted = true
                                    } else {
                                        hashThread.X = true
                                    }
                                }
                                if (!alreadyStarted) {
                                    hashThread.start()
                                }
                                C4.k_2.g("start fetching content...")
                            }
                        }
                    }
                }
            }
            7 -> {
                val animator = target as ScaleAnimator
                ((animator.target as PulseCard).pulseView).startAnimation((animator.animation as ScaleAnimation))
            }
            8 -> {
                // Kind 8: drives auto-scrolling while helper.p0 is set, reposting itself each
                // animation frame.
                val helper = target as N1.e_2
                if (helper.p0) {
                    val view = helper.Z
                    val needsReset = helper.n0
                    val scroller = helper.X
                    // When n0 is set, the scroller's start time e and last-frame time f are reset
                    // to now, g to -1 and h to 0.5, and n0 is cleared so this happens once.
                    if (needsReset) {
                        helper.n0 = false
                        val start = AnimationUtils.currentAnimationTimeMillis()
                        scroller.e = start
                        scroller.g = -1
                        scroller.f = start
                        scroller.h = 0.5f
                    }
                    // Continues only if the scroller has not run past g plus i milliseconds (g
                    // above 0) and helper.e() is true; otherwise p0 is cleared and no repost
                    // happens, which ends the loop.
                    if (!(scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > (scroller.g + scroller.i.toLong())) &&
                        helper.e()) {
                        val needsCancel = helper.o0
                        // Sends one synthetic ACTION_CANCEL at 0,0 so the view's own touch
                        // handling stops before scrolling begins; o0 is cleared so it is sent
                        // once.
                        if (needsCancel) {
                            helper.o0 = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val event = MotionEvent.obtain(uptimeMillis, uptimeMillis,
                                MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                            view.onTouchEvent(event)
                            event.recycle()
                        }
                        // f of 0 means no start time was recorded, so a delta cannot be computed.
                        if (scroller.f == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }

                        val now = AnimationUtils.currentAnimationTimeMillis()

                        val value = scroller.a(now)
                        val elapsed = (now - scroller.f)
                        scroller.f = now
                        // delta = elapsed × (4v − 4v²) × d, truncated toward zero; with v 0.5,
                        // elapsed 16 ms and d 2 the factor is 1 and delta is 32, while v 0 or 1
                        // gives 0.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d).toInt()

                        helper.r0.scrollListBy(delta)

                        V.a
                        // Reposting this instance on the next animation frame continues the loop
                        // until the condition above fails.
                        view.postOnAnimation(this)
                    } else {
                        helper.p0 = false
                    }
                }
            }
            9 -> {
                val timeout = IOException("TIMEOUT")
                // Kind 9: trySetException returns false when the task is already complete, so the
                // warning is logged only when the timeout actually ends the task.
                if ((target as TaskCompletionSource<*>).trySetException(timeout)) {
                    Log.w("Rpc", "No response")
                }
            }
            10 -> {
                // Re-sends the last motion event as a move (or hover move) event.
                val view = target as AndroidComposeView
                // Kind 10: removes pending posts of this runnable first so only one resend stays
                // queued.
                view.removeCallbacks(this)
                val lastEvent = view.r1
                if (lastEvent != null) {
                    val isMouse = lastEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val actionMasked = lastEvent.actionMasked
                    // For a mouse, nothing is resent after HOVER_EXIT or UP; for any other tool
                    // type only UP stops the resend.
                    if (if (isMouse) actionMasked != MotionEvent.ACTION_HOVER_EXIT && actionMasked != MotionEvent.ACTION_UP else actionMasked != MotionEvent.ACTION_UP) {
                        // Hover enter and hover move resend as HOVER_MOVE; every other action
                        // resends as MOVE.
                        val action = if (actionMasked == MotionEvent.ACTION_HOVER_MOVE || actionMasked == MotionEvent.ACTION_HOVER_ENTER) MotionEvent.ACTION_HOVER_MOVE else MotionEvent.ACTION_MOVE
                        (target as AndroidComposeView).O(lastEvent, action, (target as AndroidComposeView).s1, false)
                    }
                }
            }
            11 -> (target as R1.h_2).h(0)
            12 -> {
                val worker = target as Worker
                try {
                    // Kind 12: doWork's result goes to f0.k, while any Throwable goes to f0.l
                    // instead.
                    val result = worker.doWork()
                    worker.f0.k(result)
                } catch (error: Throwable) {
                    worker.f0.l(error)
                }
            }
            13 -> {
                val pager = target as androidx.viewpager.widget.k_2
                // Kind 13: scroll state is reset to 0 before populate() is called.
                pager.setScrollState(0)
                pager.populate()
            }
            14 -> {
                val appSet = target as c5.e_2
                // Kind 14: a missing timestamp reads as -1, leaves expiry at -1 and clears
                // nothing.
                val lastUsed = c5.e_2.D(appSet.Y as Context).getLong("app_set_id_last_used_time", -1L)
                var expiry: Long = -1
                if (lastUsed != -1L) {
                    // 390 days in milliseconds
                    expiry = lastUsed + 33696000000L
                }
                // Clears once now passes expiry; lastUsed 1,000,000,000,000 gives expiry
                // 1,033,696,000,000. Each commit() is synchronous, and a failed commit is only
                // logged.
                if (expiry != -1L && System.currentTimeMillis() > expiry) {
                    val context = appSet.Y as Context
                    if (!c5.e_2.D(context).edit().remove("app_set_id").commit()) {
                        val packageName = "${context.packageName}"
                        // The empty-name check changes only the message suffix; both branches log
                        // the same prefix.
                        Log.e("AppSet", if (packageName.isNotEmpty()) "Failed to clear app set ID generated for App ".plus(packageName) else String("Failed to clear app set ID generated for App ".toCharArray()))
                    }
                    // The last-used time is removed from the app_set_id_storage preferences,
                    // separately from the ID removed above.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        val packageName = "${context.packageName}"
                        Log.e("AppSet", if (packageName.isNotEmpty()) "Failed to clear app set ID last used time for App ".plus(packageName) else String("Failed to clear app set ID last used time for App ".toCharArray()))
                    }
                }
            }
            15 -> {
                try {
                    val context = (target as TrackedView).context
                    // Kind 15: any Throwable from this call is swallowed.
                    com.tramini.plugin.o.m.n_2.o().o(context.applicationContext)
                } catch (ignored: Throwable) {
                }
            }
            16 -> {
                val animator = target as ScaleAnimator
                ((animator.target as PulseBanner).pulseView).startAnimation((animator.animation as ScaleAnimation))
            }
            17 -> Releaser.release((target as MediaHost).player)
            18 -> {
                (((target as uf).b as LoadingOverlay).loadingView).visibility = View.GONE
            }
            // Kind 19 drains the runner's tasks on the thread executing this Runnable.
            19 -> runTasks()
            20 -> {
                // Kind 20: replaces touchRect with the hit rect grown by touchScale. For 100×40
                // and scale 1.5, dx = 50/2 = 25 and dy = 20/2 = 10, giving 150×60; a scale below 1
                // shrinks it.
                val rect = Rect()
                val view = target as ExpandedTouchButton
                view.touchRect = rect
                view.getHitRect(view.touchRect)
                val dx = (view.touchRect.width().toFloat() * (view.touchScale - 1.0f)).toInt() / 2
                val dy = (view.touchRect.height().toFloat() * (view.touchScale - 1.0f)).toInt() / 2
                view.touchRect.top -= dy
                view.touchRect.bottom += dy
                view.touchRect.left -= dx
                view.touchRect.right += dx
            }
            21 -> {
                // Kind 21: same enlargement as kind 20, for the image view.
                val rect = Rect()
                val view = target as ExpandedTouchImage
                view.touchRect = rect
                view.getHitRect(view.touchRect)
                val dx = (view.touchRect.width().toFloat() * (view.touchScale - 1.0f)).toInt() / 2
                val dy = (view.touchRect.height().toFloat() * (view.touchScale - 1.0f)).toInt() / 2
                view.touchRect.top -= dy
                view.touchRect.bottom += dy
                view.touchRect.left -= dx
                view.touchRect.right += dx
            }
            22 -> {
                val playerView = (target as PlayerCallback).playerView
                // Kind 22: the error built from this code and message is passed to playerView.a.
                val error = com.smartdigimkt.v3.i_2.a("40002", "Video player error!Buffer timeout")
                // static field read; value unused
                PlayerDefaults.MODE
                playerView.a(error)
            }
            23 -> {
                val client = target as k6.i_2
                var fetch = false
                // Kind 23: client.a() is checked and b set under the client's monitor; the nested
                // lock is on the same monitor, which Kotlin's synchronized lets the holder
                // re-enter.
                synchronized(client) {
                    fetch = client.a()
                    if (fetch) {
                        synchronized(client) { client.b = true }
                    }
                }
                if (fetch) {
                    val configSettings = client.q.c()
                    // Before configSettings.b, client.h() is called instead of fetching.
                    if (Date(System.currentTimeMillis()).before(configSettings.b)) {
                        client.h()
                    } else {
                        val tasks = arrayOfNulls<Task<*>>(1)
                        val pending = arrayOfNulls<Task<*>>(2)
                        val fetcher = client.k as b6.c_2
                        // Starts d() and c(), waits for both with whenAllComplete (which completes
                        // even if one fails), continues on executor client.h with H5.a_2, then
                        // chains A5.u_2 after that continuation.
                        val firstTask = fetcher.d().also {
                            pending[0] = it
                        }
                        val secondTask = fetcher.c().also {
                            pending[1] = it
                        }
                        val allDone = Tasks.whenAllComplete(*pending)
                        val continuation = H5.a_2(client, firstTask, secondTask, 5)
                        val chained = allDone.continueWithTask(client.h, continuation).also {
                            tasks[0] = it
                        }
                        Tasks.whenAllComplete(*tasks).continueWith(client.h, A5.u_2(client, 10, chained))
                    }
                }
            }
            24 -> (target as Y_2).a.N()
            25 -> {
                val serviceClient = (target as d1_2).Z
                val context = (serviceClient.Y as m0_2).X
                // Kind 25: builds the component name from the scope's context and this service
                // class name and passes it to T.
                serviceClient.T(ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"))
            }
            26 -> {
                val serviceClient = ((target as h3.d_2).Z as d1_2).Z
                val scheduler = (serviceClient.Y as m0_2).h0
                m0_2.l(scheduler)
                // Kind 26: m0_2.l is called on the scheduler before posting a c1_2 for the service
                // client to it.
                scheduler.R(c1_2(serviceClient, 0))
            }
            27 -> {
                // Kind 27: runs a fixed sequence: log the move to background, set f0.u0, mark
                // lifecycle.f0, end the session unless config.W(), log the timestamp, send a Z0_2
                // through the proxy client, then optionally schedule a batch upload.
                val event = target as j1_2
                val lifecycle = event.Z.Y as l1_2
                lifecycle.G()
                val scope = lifecycle.Y as m0_2

                val logger = scope.g0
                m0_2.l(logger)
                logger.o0.e("Application going to the background")

                m0_2.j(scope.f0)
                scope.f0.u0.b(true)

                lifecycle.G()
                lifecycle.f0 = true
                val config = scope.e0
                if (!config.W()) {
                    val sessionTracker = lifecycle.h0
                    sessionTracker.e(event.Y, false, false)
                    (sessionTracker.Z as k1_2).c()
                }

                val backgroundLogger = scope.g0
                m0_2.l(backgroundLogger)
                backgroundLogger.n0.f(event.X, "Application backgrounded at: timestamp_millis")
                val proxy = scope.n0
                m0_2.k(proxy)
                proxy.G()
                proxy.H()
                val proxyScope = proxy.Y as m0_2
                val client = proxyScope.o()
                client.G()
                client.H()
                var sendEvent = true
                if (client.P()) {
                    val utils = (client.Y as m0_2).j0
                    m0_2.j(utils)
                    // The event is skipped only when client.P() is true and utils.n0() is below
                    // 242600.
                    if (utils.n0() < 242600) {
                        sendEvent = false
                    }
                }
                if (sendEvent) {
                    val nextClient = proxyScope.o()
                    nextClient.G()
                    nextClient.H()
                    val info = nextClient.Y(true)
                    nextClient.W(Z0_2(nextClient, info, 2))
                }
                if (config.S(null, C_2.N0)) {
                    val utils = scope.j0
                    m0_2.j(utils)
                    val context = scope.X
                    // Latency is 1000 ms when h0 is true for this package, otherwise the
                    // configured value P returns.
                    val latency = if (utils.h0(context.packageName, config.e0)) 1000L else config.P(context.packageName, C_2.E)
                    m0_2.l(backgroundLogger)
                    backgroundLogger.p0.f(latency, "[sgtm] Scheduling batch upload with minimum latency in millis")
                    m0_2.i(scope.v0)
                    scope.v0.L(latency)
                }
            }
            28 -> {
                // Kind 28: creates each component and calls I() on it before storing it, in this
                // fixed order, then marks the controller initialized and runs store cleanup.
                val controller = target as B1_2
                controller.b().G()

                controller.l0 = d0_2(controller)

                val newStore = l5.m(controller)
                newStore.I()
                controller.Z = newStore
                val config = controller.d0()
                val scheduler = controller.X
                H_2.h(scheduler)
                config.f0 = scheduler

                val stateStore = g1_2(controller)
                stateStore.I()
                controller.j0 = stateStore

                val uploadChecker = l5.c_2(controller)
                uploadChecker.I()
                controller.g0 = uploadChecker

                val workerComponent = W_2(controller, 1)
                workerComponent.I()
                controller.i0 = workerComponent

                val queueComponent = q1_2(controller)
                queueComponent.I()
                controller.f0 = queueComponent

                controller.e0 = Y_2(controller)

                // A mismatch between s0 and t0 is only logged; initialization continues and n0 is
                // still set.
                if (controller.s0 != controller.t0) {
                    controller.a().h0.g(controller.s0, controller.t0, "Not all upload components initialized")
                }

                controller.n0.set(true)
                controller.a().p0.e("UploadController is now fully initialized")

                controller.b().G()

                var store = controller.Z
                B1_2.T(store)
                store.S()

                store = controller.Z
                B1_2.T(store)
                store.G()
                store.H()
                if (store.p0()) {
                    // Cleanup runs only when p0() is true and the C_2.v0 window is nonzero.
                    if (C_2.v0.a(null) as Long != 0L) {
                        val db = store.x0()
                        val storeScope = store.Y as m0_2
                        val deleted: Int =
                            db.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", arrayOf(System.currentTimeMillis().toString(), C_2.v0.a(null).toString()))
                        if (deleted > 0) {
                            val logger = storeScope.g0
                            m0_2.l(logger)
                            logger.p0.f(deleted, "Deleted stale trigger uris. rowsDeleted")
                        }
                    }
                }
                // The current time is recorded only while the stored value is 0, so later runs
                // keep the first value.
                if (controller.j0.j0.a() == 0L) {
                    controller.j0.j0.b(System.currentTimeMillis())
                }

                // N() runs last, after every component is in place.
                controller.N()
            }
            else -> {
                // Any other kind: schedules v0.L with the C_2.D value.
                val scope = (target as zzw).a
                m0_2.i(scope.v0)
                scope.v0.L(C_2.D.a(null) as Long)
            }
        }
    }
}
