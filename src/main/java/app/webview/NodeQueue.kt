/*
 * A multi-purpose adapter in which the integer kind picks the role an instance plays and target
 * holds the object it delegates to. Most methods cast target to the type their role expects, so
 * calling a method on an instance of the wrong kind fails with a ClassCastException. The roles
 * include: forwarding WebView support-library boundary calls, a depth-sorted node set, velocity
 * tracking, ripple colour resolution, JSON encoding, reading cached settings, a compare-and-set
 * state holder and a one-way parcel call. WebView start-up passes through several kinds:
 * startUpWebView2 wraps the config as kind 13 and the callback as kind 12, and onSuccess builds a
 * kind 11 result and posts it to the main looper.
 */
package app.webview

import android.content.ClipDescription
import android.graphics.Region
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.util.Log
import android.view.View
import android.webkit.WebView

import androidx.compose.ui.node.LayoutNode

import binder.BaseProxy
import binder.ParcelHelper
import boundary.BoundaryCasts
import boundary.CallbackHandler
import callbacks.DispatchRunnable
import callbacks.StartUpCallback
import callbacks.StateError
import channels.EventSink
import checks.Checks
import com.github.kr328.clash.core.bridge.LogcatInterface
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import contentcompat.ContentInfoFallback
import contentinfo.ContentInfoApi25
import crashcommon.DefaultProvider
import crashfiles.FileStore
import crashio.IoUtils
import crashio.ValueSupplier
import crashsettings.VersionedTransform
import datastate.DataState
import datastate.DataValue
import datastate.FinalState
import datastate.ReadError
import datastate.UnreadState
import events.LogMessage
import geometry.Packing
import gmsclient.ClientApi
import gmsclient.ClientImpl
import gmsclient.ServiceProxy
import gmscommon.BaseClient
import gmscommon.RequestParcel
import graphics.ColorBox
import graphics.ColorMath
import handlers.HandlerFactory
import insets.LegacyViewBridge
import jsonencode.EncoderConfig
import jsonencode.JsonValueWriter
import jsonformat.JsonFormat
import material.ContentColorLocals
import material.FixedColor
import material.Palette
import material.PaletteLocals
import material.RippleHost
import material.RippleLocals
import material.RippleSettings
import material3.ColorSpec
import material3.ContentColorLocal
import material3.RippleStyle
import material3.RippleStyleLocals
import nodes.DepthSortedNodes
import nodes.NodeUtils
import retain.ManagedValuesStore
import retain.ValuesStoreOwner
import runtimechecks.RuntimeChecks
import settings.Settings
import settings.SettingsTransform
import startup.StartUpConfig
import stateflow.StateHolder
import stateflow.StateHolders
import units.VelocityValues
import velocity.AxisVelocity
import velocity.PointerVelocity
import webcompat.MessageCompat
import webcompat.MessageListener
import webcompat.StartUpResult
import webcompat.WebViewContract
import webinternal.FeatureFlags
import webinternal.ProviderFactory
import webinternal.ReplyProxy
import webinternal.StartUpLocation

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.InvocationHandler
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

// Multi-purpose adapter: [kind] selects the behaviour and [target] holds the wrapped object.
class NodeQueue(val kind: Int, var target: Any?) : LogcatInterface,
    WebViewContract,
    WebMessageListenerBoundaryInterface,
    ProviderFactory,
    StartUpResult,
    WebViewStartUpCallbackBoundaryInterface,
    WebViewStartUpConfigBoundaryInterface,
    ValuesStoreOwner,
    RemoteCall<Any, Any?> {


    /**
     * Picks a fresh target from the kind. Kind 9 leaves target null for the caller to fill in.
     * Every kind not listed, including unknown values, gets a PointerVelocity, which is the type
     * maxVelocity expects.
     */
    constructor(i: Int) : this(i, null) {
        when (i) {
            // Port wrappers get their target assigned by the caller.
            9 -> {}

            16 -> target = DepthSortedNodes(NodeUtils.depthComparator)

            // Kind 17 enters the new store at once unless it is already disposed. A second entry
            // reaches RuntimeChecks.fail instead of entering again.
            17 -> target = ManagedValuesStore().apply {
                if (!disposed) {
                    if (inComposition) {
                        RuntimeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }

                    enter()

                    // The flag is set only after enter, so a repeated install is caught by the
                    // check above.
                    inComposition = true
                }
            }

            21 -> target = AtomicInteger(0)
            // The holder starts as UnreadState, so the first updateState always replaces it.
            22 -> target = StateHolders.create(UnreadState.INSTANCE)
            23 -> target = HandlerFactory.create(Looper.getMainLooper())
            26 -> target = Region()

            else -> {
                target = PointerVelocity()
            }
        }
    }

    /**
     * Kind 11 keeps the boundary start-up result as target, and getTotalTimeInUiThreadMillis reads
     * it. One StartUpLocation is built for each blocking throwable the result reports.
     */
    constructor(wvsurbi: WebViewStartUpResultBoundaryInterface) : this(11, wvsurbi) {
        val blockingStartUpLocations: List<Throwable> = wvsurbi.getBlockingStartUpLocations()

        @Suppress("UNUSED_VARIABLE")
        val list = ArrayList<Any>().apply {
            blockingStartUpLocations.forEach {
                add(StartUpLocation())
            }
        }
    }

    /**
     * Kind 14 points target at the settings cache file inside the store's files directory, which
     * readCachedSettings reads.
     */
    constructor(m: FileStore) : this(
        14, File(
            m.filesDir as File,
            "com.crashlytics.settings.json"
        )
    )

    constructor(flag: Boolean) : this(29, AtomicBoolean(flag))

    /**
     * Kind 0 picks its bridge by SDK level. API 30 (R) and later gets a ViewControllerBridge with
     * hostView set, and older releases get a LegacyViewBridge.
     */
    constructor(view: View) : this(
        0,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewControllerBridge(29, view).apply {
                hostView = view
            }
        } else {
            LegacyViewBridge(29, view)
        }
    )

    /**
     * Kind 2 uses ContentInfoApi25 on API 25 (N_MR1) and later, and ContentInfoFallback below
     * that.
     */
    constructor(uri: Uri, description: ClipDescription, uri1: Uri) : this(
        2,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ContentInfoApi25(uri, description, uri1)
        } else {
            ContentInfoFallback(uri, description, uri1, 10)
        }
    )

    /**
     * The config is wrapped as kind 13 and the callback as kind 12 before both go to the factory
     * target inside CallbackHandlers. The wrappers then answer the boundary's config and callback
     * interfaces through getBackgroundExecutor, shouldRunUiThreadStartUpTasks and onSuccess.
     */
    override fun startUpWebView2(config: StartUpConfig?, callback: StartUpCallback?) {
        val configHandler = CallbackHandler(
            NodeQueue(13, config)
        )

        val callbackHandler = CallbackHandler(
            NodeQueue(12, callback)
        )

        (target as WebViewProviderFactoryBoundaryInterface).startUpWebView(configHandler, callbackHandler)
    }

    /**
     * Writes the target request into the service's parcel behind a presence flag and sends it
     * one-way with transaction code 1. The task is completed with null right after sending, so its
     * result never carries a reply from the service.
     */
    override fun accept(o: Any, o1: TaskCompletionSource<Any?>) {
        val client: BaseClient = o as ClientImpl

        val source = o1

        @Suppress("UNUSED_VARIABLE")
        val api: Api<*> = ClientApi.API

        val proxy: BaseProxy = client.getService() as ServiceProxy

        val parcel: Parcel = proxy.obtainData()

        @Suppress("UNUSED_VARIABLE")
        val marker = ParcelHelper.initMarker

        val request = target as RequestParcel?
        if (request == null) {
            // The leading int tells the reader whether a request body follows: 0 means no body,
            // and 1 means writeToParcel output comes next.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }

        proxy.transactOneway(1, parcel)

        source.setResult(null)
    }

    override fun fetchSupportedFeatures(): Array<String?>? {
        return (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    /**
     * Kind 16 only. An unattached node is reported through Checks.raise before the add is
     * attempted.
     */
    fun addNode(node: LayoutNode) {
        if (!node.isAttached) {
            Checks.raise("DepthSortedSet.add called on an unattached node")
        }
        (target as DepthSortedNodes).add(node)
    }

    /**
     * Forwards to the factory target and casts the returned handler to the boundary interface the
     * caller expects.
     */
    override fun createWebView(view: WebView?): WebViewProviderBoundaryInterface? {
        return BoundaryCasts.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface?
    }

    /**
     * Kind default (PointerVelocity). l packs the maximum x and y velocities, and both must be
     * strictly positive. NaN also fails the check, because !(NaN > 0) is true. Each axis tracker
     * computes its velocity capped by its limit, and the two floats are packed back into one Long.
     */
    fun maxVelocity(l: Long): Long {
        (target as PointerVelocity).apply {
            if (!(VelocityValues.getX(l) > 0.0f) || !(VelocityValues.getY(l) > 0.0f)) {
                Checks.raise("maximumVelocity should be a positive value. You specified=${VelocityValues.toText(l)}")
            }
            return Packing.packFloats(
                (xTracker as AxisVelocity).calculate(VelocityValues.getX(l)),
                (yTracker as AxisVelocity).calculate(VelocityValues.getY(l))
            )
        }
    }

    /**
     * Needs an EncoderConfig target. Serialises o into an in-memory writer and returns the text.
     * On an IOException it returns whatever had been written so far, which may be partial or
     * empty.
     */
    fun toJsonString(o: Any?): String {

        val writer = StringWriter()

        return try {
            val config = target as EncoderConfig

            val valueWriter = JsonValueWriter(
                writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues
            )

            valueWriter.add(o)

            // finish and flush must both run before reading the StringWriter, or buffered output
            // would be missing from the returned string.
            valueWriter.finish()
            valueWriter.jsonWriter.flush()

            writer.toString()
        } catch (e: IOException) {
            writer.toString()
        }
    }

    /**
     * Kind 22: returns the holder's current state, which updateState changes.
     */
    fun getState(): DataState? = (target as StateHolder).getValue() as DataState?

    fun getLongValue(): Long {
        // 16L is the unspecified color value.
        return when (kind) {
            // Kind 18 resolves a ripple colour in order. An explicit colour from the host wins. If
            // none is given, a specified RippleSettings colour is used. Otherwise the content
            // colour is used, except that a dark palette with a dark content colour gets
            // DARK_THEME_DEFAULT. For example, content luminance 0.2 in a dark palette gives the
            // default, while the same colour in a light palette is kept.
            18 -> {
                val host = target as RippleHost

                var color = host.colorSource.produce()

                // The lookups run only when the host's colour is the unspecified value.
                if (color == 16L) {
                    val settings = NodeUtils.currentValueOf(
                        host,
                        RippleLocals.settings
                    ) as RippleSettings?

                    if (settings != null) {
                        color = settings.color
                        if (color != 16L) {
                            // Returning early skips the content-colour fallback and the luminance
                            // adjustment below.
                            return color
                        }
                    }

                    color = (NodeUtils.currentValueOf(
                        host,
                        ContentColorLocals.contentColor
                    ) as ColorBox).value

                    val isLight = (NodeUtils.currentValueOf(
                        host,
                        PaletteLocals.palette
                    ) as Palette).isLight()

                    val luminance = ColorMath.luminance(color)

                    // Only a dark palette combined with a content colour below half luminance is
                    // swapped. Light palettes keep the content colour unchanged.
                    if (!isLight && luminance < 0.5) {
                        color = ColorBox.DARK_THEME_DEFAULT
                    }
                }

                color
            }

            // Kind 27 follows the same order as kind 18, but reads RippleStyle and the material3
            // content colour, and makes no luminance adjustment.
            27 -> {
                val host = target as RippleHost

                var color = host.colorSource.produce()

                if (color == 16L) {
                    val style = NodeUtils.currentValueOf(
                        host,
                        RippleStyleLocals.style
                    ) as RippleStyle?

                    if (style != null) {
                        color = style.color
                        if (color != 16L) {
                            return color
                        }
                    }

                    color = (NodeUtils.currentValueOf(
                        host,
                        ContentColorLocal.contentColor
                    ) as ColorBox).value
                }

                color
            }

            // Kind 19 returns its fixed colour with no lookup.
            19 -> (target as FixedColor).color

            else -> {
                // Every other kind is treated as a ColorSpec, so calling this on, say, a kind 16
                // instance throws a ClassCastException.
                val spec = target as ColorSpec

                spec.color
            }
        }
    }

    override fun getBackgroundExecutor(): Executor? {
        // Any configured executor is returned as it is.
        return (target as StartUpConfig).executor as Executor?
    }

    /**
     * Forwards to the factory target and casts the returned handler to the drop-data provider
     * interface.
     */
    override fun getDropDataProvider(): DropDataContentProviderBoundaryInterface? {
        return BoundaryCasts.castTo(
            DropDataContentProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getDropDataProvider()
        ) as DropDataContentProviderBoundaryInterface?
    }

    /**
     * Same forwarding pattern as getStatics, here for the profile store.
     */
    override fun getProfileStore(): ProfileStoreBoundaryInterface? {
        return BoundaryCasts.castTo(
            ProfileStoreBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getProfileStore()
        ) as ProfileStoreBoundaryInterface?
    }

    override fun getStatics(): StaticsBoundaryInterface? {
        return BoundaryCasts.castTo(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getStatics()
        ) as StaticsBoundaryInterface?
    }

    /**
     * A constant list that does not depend on target, naming the message-listener features this
     * adapter's onPostMessage handles.
     */
    override fun getSupportedFeatures(): Array<String?>? {
        return arrayOf(
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    /**
     * Kind 11: reads the UI-thread time from the wrapped start-up result.
     */
    override fun getTotalTimeInUiThreadMillis(): Long? {
        return ((target as WebViewStartUpResultBoundaryInterface).getTotalTimeInUiThreadMillis())
    }

    /**
     * Only settings_version 3 gets VersionedTransform(14). Any other version logs an error and
     * builds the settings with DefaultProvider(13) instead. Both paths pass target as the
     * DefaultProvider. A missing settings_version key makes getInt throw a JSONException.
     */
    @Throws(JSONException::class)
    fun parseSettings(obj: JSONObject): Settings? {
        val i = obj.getInt("settings_version")

        val d: SettingsTransform =
            if (i != 3) {
                Log.e(
                    "FirebaseCrashlytics", "Could not determine SettingsJsonTransform"
                            + " for settings version " + i
                            + ". Using default settings values.",
                    null
                )
                DefaultProvider(13)
            } else {
                VersionedTransform(14)
            }

        return d.buildFromJson(target as DefaultProvider?, obj)
    }

    /**
     * Kind 14: returns the parsed cache file, or null when the file is missing or reading or
     * parsing fails. Log levels 3 and 2 are DEBUG and VERBOSE.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }

        var obj: JSONObject? = null

        var fileInputStream: FileInputStream? = null

        try {
            val file = target as File

            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
            } else {
                fileInputStream = FileInputStream(file)

                val i: String = IoUtils.streamToString(fileInputStream)

                obj = JSONObject(i)
            }
            return obj
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            // obj is assigned only after a successful parse, so this path returns null.
            return obj
        } finally {
            // Runs on every path, including when no stream was opened and fileInputStream is still
            // null.
            IoUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.")
        }
    }

    /**
     * Kind 16: mirrors addNode's attachment check and returns whether the set actually held the
     * node.
     */
    fun removeNode(node: LayoutNode): Boolean {
        if (!node.isAttached) {
            Checks.raise("DepthSortedSet.remove called on an unattached node")
        }
        return (target as DepthSortedNodes).remove(node)
    }

    /**
     * Lock-free update of the kind 22 holder. Any current state other than the three handled kinds
     * throws StateError.
     */
    fun updateState(
        newState: DataState
    ) {
        // The loop reads, decides and retries whenever compareAndSet sees that another thread
        // changed the holder in between. For example, a DataValue at version 2 is replaced by an
        // incoming version 3 but kept against version 2. Keeping the current value still completes
        // the compareAndSet with the same value.
        do {
            val holder = target as StateHolder

            val value = holder.getValue()

            val current = value as DataState?

            val next: DataState? = when {
                // Read errors and unread states are always replaced.
                current is ReadError || current == UnreadState.INSTANCE -> newState

                // Only a newer version replaces loaded data.
                current is DataValue -> if (newState.version > current.version) newState else current

                // A final state is sticky: once stored, later updates leave it as it is.
                current is FinalState -> current

                else -> throw StateError(0, 0)
            }
        } while (!holder.compareAndSet(value, next))
    }

    /**
     * Kind 9 wrappers are built for the message's ports. The payload becomes a MessageCompat when
     * the payload feature is supported, and otherwise it is built from the legacy string data. The
     * reply proxy peer and the message are then passed to the MessageListener target.
     */
    override fun onPostMessage(
        view: WebView?,
        handler: InvocationHandler?,
        uri: Uri?,
        z: Boolean,
        handler1: InvocationHandler?,
    ) {

        val wmbi: WebMessageBoundaryInterface = BoundaryCasts.castTo(
            WebMessageBoundaryInterface::class.java,
            handler
        ) as WebMessageBoundaryInterface

        val ports: Array<out InvocationHandler?> = wmbi.getPorts()

        // Entries keep the same index order as the boundary ports.
        val compatArr = arrayOfNulls<NodeQueue>(ports.size)

        for (i in ports.indices) {
            val port = BoundaryCasts.castTo(
                WebMessagePortBoundaryInterface::class.java,
                ports[i]
            ) as WebMessagePortBoundaryInterface?
            val compat = NodeQueue(9).apply {
                target = port
            }
            compatArr[i] = compat
        }

        val message: MessageCompat?

        if (FeatureFlags.messagePayload.isSupported()) {
            val wmpbi = BoundaryCasts.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                wmbi.getMessagePayload()
            ) as WebMessagePayloadBoundaryInterface

            val type = wmpbi.getType()

            // Type 0 is read as a string and type 1 as an array buffer. Any other type yields
            // null, and the listener is then not called for that message.
            message = when (type) {
                0 -> MessageCompat(wmpbi.getAsString())
                1 -> MessageCompat(wmpbi.getAsArrayBuffer())
                else -> null
            }
        } else {
            message = MessageCompat(wmbi.getData())
        }


        message?.let {

            val iobi: IsomorphicObjectBoundaryInterface = BoundaryCasts.castTo(
                JsReplyProxyBoundaryInterface::class.java,
                handler1
            ) as JsReplyProxyBoundaryInterface

            // The reply boundary object supplies the peer, which is then treated as a ReplyProxy
            // for the listener.
            val orCreatePeer = iobi.getOrCreatePeer(ValueSupplier(1, iobi))

            val replyProxy = orCreatePeer as ReplyProxy?

            (target as MessageListener).onPostMessage(
                view, it, uri, z, replyProxy
            )
        }
    }

    /**
     * Kind 12: wraps the start-up result as kind 11 and posts it to the main looper. The
     * callback's receiver therefore gets it on the main thread whatever thread reported success.
     */
    override fun onSuccess(handler: InvocationHandler?) {

        val wvsurbi: WebViewStartUpResultBoundaryInterface = BoundaryCasts.castTo(
            WebViewStartUpResultBoundaryInterface::class.java,
            handler
        ) as WebViewStartUpResultBoundaryInterface

        // A failed cast is caught here with a NullPointerException, before anything is posted.
        Objects.requireNonNull(wvsurbi)

        val result = NodeQueue(wvsurbi)

        val callback = (target as StartUpCallback)

        val mainLooper = Looper.getMainLooper()

        Handler(mainLooper).post(
            DispatchRunnable(
                callback.receiver as PointerVelocity?, 8, result
            )
        )
    }

    /**
     * Decodes the JSON payload as a LogMessage with the default format and offers it to the
     * EventSink target.
     */
    override fun received(jsonPayload: String) {
        val serializer = LogMessage.Companion.serializer()
        val format = JsonFormat.Default
        val decoded = format.decode(serializer, jsonPayload)

        val sink = target as EventSink
        sink.offer(decoded)
    }

    /**
     * Kind 13: answers from the wrapped start-up config.
     */
    override fun shouldRunUiThreadStartUpTasks(): Boolean {
        return (target as StartUpConfig).runOnUiThread
    }

    /**
     * Kind 16 prints the node set's contents. Every other kind falls back to the default object
     * text.
     */
    override fun toString(): String {

        if (kind == 16) {
            return (target as DepthSortedNodes).toString()
        }
        return super.toString()
    }
}
