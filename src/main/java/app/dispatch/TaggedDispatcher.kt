/*
 * Routes callbacks from many interfaces (install referrer, lifecycle, crash reporting, content
 * info, overlay and playback events, JSON logging) to the single object held in target, casting it
 * to the type each callback expects. The secondary constructors pair a kind code with a target of
 * the matching type. A dispatcher must therefore only receive the callbacks of the use it was
 * built for, or the cast throws. kind is read only by then() and toString(). registerReceiver and
 * createPathData replace target. createSnapshot reads and rewrites a per-pointer map kept in
 * target across calls. The companion adds list prefetch scheduling, Bundle-to-JSON conversion and
 * an SVG path parser that uses target as a growable float buffer.
 */
package app.dispatch

import adconfig.AdSettings
import adload.LoadResult
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import pointer.PositionMapper as AndroidComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import breadcrumbs.EventReceiver
import breadcrumbs.ReceiverRegistry
import collection.LongObjectMap
import com.android.installreferrer.api.InstallReferrerStateListener
import adsinternal.LoadEvent as Ev
import adsinternal.LoadError as IB
import adsinternal.LoadResultSink as Jj
import adsinternal.OverlayEventListener as NA
import adsinternal.FutureListener as Pf
import adsinternal.LoadStateHolder as SG
import adsinternal.ServiceCallback as V3_2
import adsinternal.ServiceEvent as W3_2
import adsinternal.OverlayEvent as Wx
import adsinternal.AdFlags as g8
import adsinternal.ServiceEventSink as me
import pointer.InternalPointerEvent as M1
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.sessions.api.CrashEventReceiver
import com.smartdigimkt.player.PlaybackListener
import compat.ContentInfoApi
import connector.EventConnectorImpl
import constraints.ConstraintsBox
import content.ContentInfoBuilder
import content.ContentInfoHolder
import content.ContentInfoView
import continuations.TaggedContinuation
import crash.BreadcrumbSink
import crash.CrashController
import crash.LogWriteTask
import crash.TaskWaiter
import crash.UncaughtExceptionTask
import eventlog.EventLogger
import gridprefetch.LineMeasureCallback
import holders.ValueHolder
import holders.ValueTriple
import host.HostState
import app.ui.LifecycleHolder as LifecycleHost
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeoutException
import json.Digests
import json.JsonWritable
import json.LogState
import kotlin.jvm.internal.Ref
import lazygrid.GridLayoutInfo
import lazygrid.GridState
import lazylist.ListLayoutInfo
import lazylist.ListState
import measure.ItemMeasureCallback
import androidx.lifecycle.DefaultLifecycleObserver as LifecycleCallbacks
import org.json.JSONException
import org.json.JSONObject
import androidx.compose.ui.graphics.vector.PathNode.ArcTo as ArcToNode
import androidx.compose.ui.graphics.vector.PathNode.Close as CloseNode
import androidx.compose.ui.graphics.vector.PathNode.CurveTo as CurveToNode
import pathnode.FloatScanner
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo as HorizontalToNode
import androidx.compose.ui.graphics.vector.PathNode.LineTo as LineToNode
import androidx.compose.ui.graphics.vector.PathNode.MoveTo as MoveToNode
import androidx.compose.ui.graphics.vector.PathNode.QuadTo as QuadToNode
import androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo as RelativeArcToNode
import androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo as RelativeCurveToNode
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo as RelativeHorizontalToNode
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo as RelativeLineToNode
import androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo as RelativeMoveToNode
import androidx.compose.ui.graphics.vector.PathNode.RelativeQuadTo as RelativeQuadToNode
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo as RelativeSmoothCurveToNode
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveQuadTo as RelativeSmoothQuadToNode
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo as RelativeVerticalToNode
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo as SmoothCurveToNode
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveQuadTo as SmoothQuadToNode
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo as VerticalToNode
import pointer.PointerChange
import pointer.PointerRecord
import pointer.RawPointerEvent
import ads.bridge.ParentViewProvider as ParentProvider
import prefetch.PrefetchHandle
import referrer.ReferrerClientWrapper
import settings.SettingsData
import snapshot.Snapshots
import video.VideoPlayerView

// One class serving many callback interfaces; [target] holds the object each callback works on
// and [kind] selects the behaviour where an interface is shared by several uses.
class TaggedDispatcher(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) :
    Pf, InstallReferrerStateListener, V3_2, PlaybackListener, JsonWritable, EventReceiver, EventLogger,
    ReceiverRegistry, SuccessContinuation<SettingsData, Void>, NA, LifecycleCallbacks, ParentProvider,
    ContentInfoBuilder, ContentInfoView {

    /**
     * The flag is ignored and target starts null; registerReceiver is one way it is later filled,
     * and collectItem drops events until then.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)
    /**
     * Kind 1 dispatchers carry an OverlayEventRelay, which handleOverlayEvent updates.
     */
    constructor(u: OverlayEventRelay) : this(1, u)
    constructor(state: HostState) : this(23, state)
    constructor(l: UncaughtExceptionTask, s: String) : this(19, l)
    /**
     * Only kind 26 starts with a LongObjectMap, the per-pointer record store createSnapshot needs;
     * every other kind starts with a null target.
     */
    constructor(kind: Int) : this(kind, if (kind == 26) LongObjectMap() else null)
    /**
     * Kind 28 wraps an already built ContentInfo, which the getters, getContentInfo and toString
     * read.
     */
    constructor(info: ContentInfo) : this(28, info)
    /**
     * Kind 27 wraps a ContentInfo.Builder; setFlags, setLinkUri, setExtras and build all cast
     * target to that builder.
     */
    constructor(data: ClipData, i: Int) : this(27, ContentInfoApi.newBuilder(data, i))

    companion object {
        @JvmStatic
        fun reportResolve(h: TaggedDispatcher, i: Int): PrefetchHandle {
            // The target must be a ListState; item i is scheduled with the current child
            // constraints and the state's urgency flag.
            val state = h.target as ListState
            val snapshot = Snapshots.current()
            val observer = if (snapshot != null) snapshot.readObserver() else null
            // Layout info is read outside snapshot observation, so scheduling a prefetch does not
            // record a read of layoutInfoState in the caller's snapshot; the finally block
            // restores the previous state even when the cast throws.
            val previous = Snapshots.enterNonObservable(snapshot)
            val info = try {
                state.layoutInfoState.value as ListLayoutInfo
            } finally {
                Snapshots.restore(snapshot, previous, observer)
            }
            val constraints = info.childConstraints
            val urgent = state.urgentPrefetch
            val callback = ItemMeasureCallback(i, info)
            return state.prefetchState.schedulePrefetch(i, constraints, urgent, callback)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun reportInit(bundle: Bundle, s: String?): String {
            // Produces {"name": s, "parameters": {...}} with one entry per bundle key; for example
            // name "x" and a bundle holding a=1 give {"name":"x","parameters":{"a":1}}. A null s
            // removes the "name" mapping in org.json, so it is left out.
            val json = JSONObject()
            val json2 = JSONObject()
            for (k in bundle.keySet()) {
                // Non-finite numbers make JSONObject.put throw JSONException, which collectItem
                // catches.
                json2.put(k, bundle.get(k))
            }
            json.put("name", s)
            json.put("parameters", json2)
            return json.toString()
        }

        // Parses SVG path data into path nodes; the argument buffer lives in the dispatcher's target.
        @JvmStatic
        fun createPathData(dispatcher: TaggedDispatcher, s: String): ArrayList<Any> {
            val list = ArrayList<Any>()
            // Characters at or below a space are trimmed from both ends, so i and end bound the
            // meaningful text.
            var end = s.length
            var i = 0
            while (i < end && s[i] <= ' ') {
                i++
            }
            while (end > i && s[end - 1] <= ' ') {
                end--
            }
            // Holds how many arguments the current command stored in the buffer; it is reset per
            // command except for close commands, which read none.
            var count = 0
            while (i < end) {
                var next = 0
                var command = '\u0000'
                // Find the next command letter; 'e' belongs to number exponents.
                while (true) {
                    next = i + 1
                    command = s[i]
                    // OR-ing 0x20 lowercases an ASCII letter, for example 'M' (0x4D) becomes 'm'
                    // (0x6D). The product of the two differences is zero or negative only when
                    // lower lies between 'a' and 'z' inclusive.
                    val lower = command.code or 0x20
                    if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) {
                        break
                    }
                    // When no letter remains before end, the command is cleared and the outer loop
                    // ends with i set to next.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    i = next
                }
                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // Close commands take no arguments, so scanning is skipped and next stays just
                    // after the letter.
                    if (lower != 'z'.code) {
                        while (next < end && s[next] <= ' ') {
                            next++
                        }
                        val isArc = lower == 'a'.code
                        count = 0
                        var value: Float
                        do {
                            // Arguments 3 and 4 of an arc are flags, read one character each.
                            val packed = if (isArc && 3 <= count && count < 5) {
                                FloatScanner.scan(next, Math.min(next + 1, end), s)
                            } else {
                                FloatScanner.scan(next, end, s)
                            }
                            // scan returns a packed Long: the upper 32 bits are the index to
                            // continue from and the lower 32 bits are the float's bit pattern. A
                            // NaN value means no number was read, which ends the argument loop.
                            next = (packed ushr 32).toInt()
                            value = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!value.isNaN()) {
                                // The buffer is read from target on every pass because growth may
                                // have replaced it.
                                val args = dispatcher.target as FloatArray
                                val newCount = count + 1
                                args[count] = value
                                // Growth keeps a free slot for the next write: with a 4-slot
                                // buffer, storing the fourth value (count 3) gives newCount 4, so
                                // an 8-slot array is allocated and the old contents are copied
                                // into it.
                                if (newCount >= args.size) {
                                    val grown = FloatArray(newCount * 2)
                                    dispatcher.target = grown
                                    System.arraycopy(args, 0, grown, 0, args.size)
                                }
                                count = newCount
                            }
                            // Whitespace and commas between numbers are both treated as
                            // separators.
                            while (next < end && (s[next] <= ' ' || s[next] == ',')) {
                                next++
                            }
                        } while (next < end && !value.isNaN())
                    }
                    // The buffer is read again here since the last growth may have swapped it.
                    val args = dispatcher.target as FloatArray
                    when (command) {
                        'A' -> {
                            // Each group of seven arguments makes one arc node, and a trailing
                            // partial group is dropped: count 9 gives one node and ignores 2
                            // values, while count below 7 gives none. Flags become true for any
                            // nonzero value.
                            for (k in 0..count - 7 step 7) {
                                list.add(
                                    ArcToNode(
                                        args[k], args[k + 1], args[k + 2], args[k + 3].compareTo(0.0f) != 0,
                                        args[k + 4].compareTo(0.0f) != 0, args[k + 5], args[k + 6]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            // Six arguments per cubic node; leftover values short of a full group
                            // are ignored.
                            for (k in 0..count - 6 step 6) {
                                list.add(CurveToNode(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]))
                            }
                        }
                        'H' -> {
                            // Every argument becomes its own horizontal node, so "H1 2" yields two
                            // nodes.
                            for (k in 0..count - 1) {
                                list.add(HorizontalToNode(args[k]))
                            }
                        }
                        'L' -> {
                            // Arguments are consumed in x,y pairs; an odd final value is ignored.
                            for (k in 0..count - 2 step 2) {
                                list.add(LineToNode(args[k], args[k + 1]))
                            }
                        }
                        'M' -> {
                            // The first pair becomes the move node and every later pair an
                            // implicit line node, so "M1 2 3 4" yields MoveTo(1,2) then
                            // LineTo(3,4). With fewer than two arguments nothing is added.
                            val last = count - 2
                            if (last >= 0) {
                                list.add(MoveToNode(args[0], args[1]))
                                var k = 2
                                while (k <= last) {
                                    list.add(LineToNode(args[k], args[k + 1]))
                                    k += 2
                                }
                            }
                        }
                        'Q' -> {
                            // Four arguments per quadratic node; a partial group is dropped.
                            for (k in 0..count - 4 step 4) {
                                list.add(QuadToNode(args[k], args[k + 1], args[k + 2], args[k + 3]))
                            }
                        }
                        'S' -> {
                            // Four arguments per smooth cubic node, since the first control point
                            // is implied.
                            for (k in 0..count - 4 step 4) {
                                list.add(SmoothCurveToNode(args[k], args[k + 1], args[k + 2], args[k + 3]))
                            }
                        }
                        'T' -> {
                            // Pairs of arguments, one smooth quadratic node each.
                            for (k in 0..count - 2 step 2) {
                                list.add(SmoothQuadToNode(args[k], args[k + 1]))
                            }
                        }
                        'V' -> {
                            // One vertical node per argument.
                            for (k in 0..count - 1) {
                                list.add(VerticalToNode(args[k]))
                            }
                        }
                        'Z', 'z' -> list.add(CloseNode)
                        'a' -> {
                            // Relative arcs use the same seven-value grouping and nonzero-flag
                            // rule as absolute ones.
                            for (k in 0..count - 7 step 7) {
                                list.add(
                                    RelativeArcToNode(
                                        args[k], args[k + 1], args[k + 2], args[k + 3].compareTo(0.0f) != 0,
                                        args[k + 4].compareTo(0.0f) != 0, args[k + 5], args[k + 6]
                                    )
                                )
                            }
                        }
                        'c' -> {
                            for (k in 0..count - 6 step 6) {
                                list.add(
                                    RelativeCurveToNode(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5])
                                )
                            }
                        }
                        'h' -> {
                            // One relative horizontal node per argument.
                            for (k in 0..count - 1) {
                                list.add(RelativeHorizontalToNode(args[k]))
                            }
                        }
                        'l' -> {
                            for (k in 0..count - 2 step 2) {
                                list.add(RelativeLineToNode(args[k], args[k + 1]))
                            }
                        }
                        'm' -> {
                            // The relative form mirrors the absolute one: the first pair moves and
                            // later pairs become relative lines.
                            val last = count - 2
                            if (last >= 0) {
                                list.add(RelativeMoveToNode(args[0], args[1]))
                                var k = 2
                                while (k <= last) {
                                    list.add(RelativeLineToNode(args[k], args[k + 1]))
                                    k += 2
                                }
                            }
                        }
                        'q' -> {
                            // Four arguments per relative quadratic node, with partial groups
                            // dropped.
                            for (k in 0..count - 4 step 4) {
                                list.add(RelativeQuadToNode(args[k], args[k + 1], args[k + 2], args[k + 3]))
                            }
                        }
                        's' -> {
                            for (k in 0..count - 4 step 4) {
                                list.add(RelativeSmoothCurveToNode(args[k], args[k + 1], args[k + 2], args[k + 3]))
                            }
                        }
                        't' -> {
                            for (k in 0..count - 2 step 2) {
                                list.add(RelativeSmoothQuadToNode(args[k], args[k + 1]))
                            }
                        }
                        'v' -> {
                            for (k in 0..count - 1) {
                                list.add(RelativeVerticalToNode(args[k]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: " + command)
                    }
                    // Parsing resumes after the last consumed argument or, for a close command,
                    // just after its letter.
                    i = next
                } else {
                    // Reached only when no letter was found, where next is at or past end, so the
                    // loop ends.
                    i = next
                }
            }
            // Nodes appear in the same order as their commands in the string.
            return list
        }
    }

    fun handleOverlayEvent(wx: Wx) {
        // A nonempty b is stored as overlayId unless the flag read from AdSettings.current.flags
        // is true; an empty b leaves the stored id alone.
        val relay = target as OverlayEventRelay
        val id = wx.b
        if (!TextUtils.isEmpty(id) && !(AdSettings.current.flags.read(
                g8.bc
            ) as Boolean)
        ) {
            relay.overlayId = id
        }
        val code = wx.a
        // Only codes 8152, 8153, 8155, 8157 and 8160 to 8162 act. 8157 clears the relay's overlay
        // state without sending an event, and any other code only affects the stored id.
        when (code) {
            8152 ->
                relay.sendEvent("onLMDOverlayOpened", HashMap<String, String>())

            8153 -> relay.sendEvent("onLMDOverlayClicked", HashMap<String, String>())
            8155 -> relay.sendEvent("onLMDOverlayClose", HashMap<String, String>())
            8157 -> {
                relay.overlayId = null
                relay.overlayData = null
                relay.isActive = false
            }

            8160, 8161, 8162 -> {
                val params = HashMap<String, String>()
                // The numeric code itself is passed as the "error" parameter, for example "8161".
                params["error"] = code.toString()
                relay.sendEvent("onLMDOverlayFailedToOpen", params)
            }
        }
    }

    override fun onPlaybackError() {
        // Sends event 117 with an empty string only when a callback is set; otherwise the error is
        // dropped.
        val callback = (target as VideoPlayerView).eventCallback
        if (callback != null) {
            callback.onEvent(117, "")
        }
    }

    override fun onPlaybackEnd() {
        val player = target as VideoPlayerView
        // An endBehavior of 2 shows the end cover, and every other value shows the endcard from
        // the ad info.
        if (player.adInfo.endBehavior() == 2) {
            player.showVideoEndCover()
        } else {
            player.showEndcard(player.adInfo.endcard())
        }
    }

    override fun build(): ContentInfoHolder {
        // The built ContentInfo is wrapped in a new kind 28 dispatcher, so the holder reads flags,
        // source and clip through it.
        return ContentInfoHolder(TaggedDispatcher((target as ContentInfo.Builder).build()))
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Each lifecycle callback forwards the matching event to the host's registry, so the host's
     * lifecycle follows the observed owner's.
     */
    override fun onResume(owner: LifecycleOwner) {
        (target as LifecycleHost).lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun e(o: Any?) {
        // The target is cast to Jj yet held as SG. A non-LoadResult argument throws before the
        // lock is taken, and n1 receives Ev built with 16 while the holder is locked.
        val sg: SG = target as Jj
        val result = o as LoadResult
        synchronized(sg) {
            sg.n1(Ev(16, result))
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        (target as LifecycleHost).lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onStop(owner: LifecycleOwner) {
        (target as LifecycleHost).lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun getParent(): ViewGroup {
        // Reading the lazy value creates the parent on first use.
        return (target as HostState).parentLazy.value as ViewGroup
    }

    override fun setLinkUri(uri: Uri) {
        ContentInfoApi.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        (target as LifecycleHost).lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onStart(owner: LifecycleOwner) {
        (target as LifecycleHost).lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun registerReceiver(q: BreadcrumbSink) {
        // Replacing target is what lets later collectItem calls reach the sink. The debug message
        // (priority 3) is logged only when that level is enabled.
        target = q
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    override fun getContentInfo(): ContentInfo {
        return target as ContentInfo
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun o(i: Int, s1: String?, s2: String?, z: Boolean) {
        // All four arguments are ignored; c0 is called only when a listener is set.
        val listener = (target as OverlayController).listener
        if (listener != null) {
            listener.c0()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        val flow = (target as ReferrerClientWrapper).resultFlow
        // A disconnect reports -1 with a null result.
        val code: Int = -1
        flow.update(null, code)
    }

    override fun onInstallReferrerSetupFinished(i: Int) {
        val flow = (target as ReferrerClientWrapper).resultFlow
        // Both branches yield i, so the setup response code is passed through unchanged, for
        // example 0 stays 0.
        val code: Int = if (i == 0) 0 else i
        flow.update(null, code)
    }

    override fun p(w3: W3_2) {
        (target as me).d(w3)
    }

    override fun setFlags(i: Int) {
        ContentInfoApi.setFlags(target as ContentInfo.Builder, i)
    }

    @Throws(IOException::class)
    override fun writeBodyJson(jsonWriter: JsonWriter) {
        val state = LogState.instance
        jsonWriter.name("params").beginObject()
        val bArr = target as ByteArray
        // The body is Base64 encoded with flag 0 (DEFAULT). Under 10000 raw bytes the encoded text
        // is written as "body". From 10000 up, only an MD5 digest of that text is written as
        // "bodydigest", omitted if hashing returns null. "bodylength" always holds the raw byte
        // count, for example 12000.
        val length = bArr.size
        val str = Base64.encodeToString(bArr, 0)
        if (length < 10000) {
            jsonWriter.name("body").value(str)
        } else {
            val digest = Digests.hash(str, "MD5")
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest)
            }
        }
        jsonWriter.name("bodylength").value(length.toLong())
        jsonWriter.endObject()
    }

    override fun collectItem(bundle: Bundle, s: String) {
        // With no registered sink the event is dropped.
        val sink = target as BreadcrumbSink?
        if (sink != null) {
            try {
                // Each entry is the reportInit JSON prefixed with "$A$:", timestamped relative to
                // the core's start time in milliseconds, and written on the common worker. A
                // serialization failure is logged and the event is dropped.
                val entry = "\$A\$:" + reportInit(bundle, s)
                val core = sink.core
                val offset = System.currentTimeMillis() - core.startTime
                core.workers.common.submit(LogWriteTask(core, offset, entry, 0))
            } catch (e: JSONException) {
                Log.w(
                    "FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }
        }
    }

    override fun handleEvent(bundle: Bundle) {
        (target as EventConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    override fun then(o: SettingsData?): Task<Void> {
        // Kind 19 returns a task that completes only when both flushing and sending finish. Every
        // other kind starts both steps, ignores their tasks, sets the completion source and
        // returns an already finished task. Null settings log a warning and return a finished task
        // in both cases.
        when (kind) {
            19 -> {
                val task: Task<Void>
                if (o == null) {
                    Log.w(
                        "FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.",
                        null
                    )
                    task = Tasks.forResult<Void>(null)
                } else {
                    val tasks = arrayOfNulls<Task<*>>(2)
                    val controller = (target as UncaughtExceptionTask).controller
                    tasks[0] = CrashController.flushPendingReports(controller)
                    tasks[1] = controller.reportSender.sendReports(null, controller.workers.common)
                    task = Tasks.whenAll(*tasks)
                }
                return task
            }

            else -> {
                val task: Task<Void>
                if (o == null) {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Received null app settings at app startup. Cannot send cached reports", null
                    )
                    task = Tasks.forResult<Void>(null)
                } else {
                    // Here target must be a ValueTriple whose third value is a CrashController.
                    val triple = target as ValueTriple
                    CrashController.flushPendingReports(triple.third as CrashController)
                    val controller = triple.third as CrashController
                    controller.reportSender.sendReports(null, controller.workers.common)
                    controller.sendCompletion.trySetResult(null)
                    task = Tasks.forResult<Void>(null)
                }
                return task
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 28 prints the wrapped ContentInfo; every other kind uses Any's format.
            28 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    fun hideKeyboard() {
        // A null target makes this a no-op; the keyboard is hidden for the view's window token
        // with no flags.
        val view = target as View?
        if (view != null) {
            ((view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager)
                .hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    fun handleUncaughtException(
        b: Any?, thread: Thread, e: Throwable
    ) {
        val controller = target as CrashController
        // Locking the controller makes concurrent uncaught exceptions wait for each other here.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.getName()
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            CrashEventReceiver.notifyCrashOccurred()
            val time = System.currentTimeMillis()
            val worker = controller.workers.common
            val handling = UncaughtExceptionTask(controller, time, e, thread, b)
            // The handling task is appended to the worker's task chain under its lock, so it runs
            // after all earlier queued work and the tail then points at it.
            val task = synchronized(worker.lock) {
                val next = worker.tail.continueWithTask(worker.executor, TaggedContinuation(9, handling))
                worker.tail = next
                next
            }
            try {
                // The crashing thread blocks until handling finishes. A timeout or any other
                // failure is only logged, so this method never rethrows.
                TaskWaiter.await(task)
            } catch (e2: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e2: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2)
            }
        }
    }

    override fun x(e: Throwable) {
        // The throwable's message, which may be null, is wrapped in IB with 5 and passed to n1
        // while the holder is locked.
        val sg: SG = target as Jj
        val message = e.message
        synchronized(sg) {
            sg.n1(IB(message, 5))
        }
    }

    fun createSnapshot(t: ValueHolder, view: AndroidComposeView): M1 {
        val events = t.value as ArrayList<*>
        val size = events.size
        val changes = LongObjectMap(size)
        val count = events.size
        for (i in 0 until count) {
            val event = events[i] as RawPointerEvent
            val id = event.id
            // Records from earlier calls are read from the kind 26 map in target, keyed by pointer
            // id.
            val records = target as LongObjectMap
            val record = records.get(id) as PointerRecord?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer not seen before reports its current uptime and position as the previous
            // ones, with previousDown false.
            if (record == null) {
                previousUptime = event.uptime
                previousPosition = event.position
                previousDown = false
            } else {
                // A known pointer takes its previous position from view.M applied to the stored
                // screen position, along with its stored uptime and down state.
                previousPosition = view.M(record.positionOnScreen)
                previousUptime = record.uptime
                previousDown = record.down
            }
            val historical = event.historical
            val scrollDelta = event.scrollDelta
            val originalPosition = event.originalPosition

            changes.put(
                PointerChange(
                    event.id,
                    event.uptime,
                    event.position,
                    event.down,
                    event.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    event.type,
                    historical,
                    scrollDelta,
                    originalPosition
                ), event.id
            )

            val eventId = event.id
            val down = event.down
            // Pressed pointers are stored for the next call and released ones are forgotten. For
            // example, pointer 3 down at uptime 10 and then moved at uptime 20 reports
            // previousUptime 10.
            if (down) {
                records.put(PointerRecord(event.uptime, event.positionOnScreen, down), eventId)
            } else {
                records.remove(eventId)
            }
        }
        // The result holds the per-pointer change map plus the original holder t.
        return M1().apply {
            Y = changes
            Z = t
        }
    }

    fun collectItems(i: Int): ArrayList<Any> {
        val list = ArrayList<Any>()
        // The target must be a GridState. A null layout info yields an empty list, and otherwise
        // one prefetch handle is returned per item on line i.
        val state = target as GridState
        val snapshot = Snapshots.current()
        val observer = if (snapshot != null) snapshot.readObserver() else null
        // Reads happen outside snapshot observation and are restored in finally, matching
        // reportResolve.
        val previous = Snapshots.enterNonObservable(snapshot)
        try {
            // When useCachedInfo is set the cached info is used instead of reading infoState.
            val info: GridLayoutInfo? = if (state.useCachedInfo) {
                state.cachedInfo
            } else {
                state.infoState.value as GridLayoutInfo?
            }
            if (info != null) {
                // One counter, starting at 1, is shared by every callback created for this line.
                val counter = Ref.IntRef()
                counter.element = 1
                val items = info.lineItems.invoke(i) as List<*>
                val size = items.size
                for (index in 0 until size) {
                    val pair = items[index] as ValuePair
                    val prefetchState = state.prefetchState
                    // Each pair gives the item index first and its constraints box second.
                    val itemIndex = (pair.first as Number).toInt()
                    val constraints = (pair.second as ConstraintsBox).value
                    val saver = GridState.saver
                    list.add(
                        prefetchState.schedulePrefetch(
                            itemIndex, constraints, false, LineMeasureCallback(null, counter, items, i, info)
                        )
                    )
                }
            }
        } finally {
            Snapshots.restore(snapshot, previous, observer)
        }

        return list
    }

    override fun onCreate(owner: LifecycleOwner) {
        (target as LifecycleHost).lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun setExtras(bundle: Bundle?) {
        // The extras, possibly null, go straight to the wrapped builder.
        ContentInfoApi.setExtras(target as ContentInfo.Builder, bundle)
    }
}
