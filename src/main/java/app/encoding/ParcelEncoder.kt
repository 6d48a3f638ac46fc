/*
 * Packs many roles into one class: a kotlinx.serialization encoder that writes values in order
 * into an Android Parcel, a cached serializer lookup, ad-load and lifecycle callbacks, a
 * measurement-trigger failure handler, a settings-cache continuation, a delta-driven animation and
 * several small holders. Each constructor fixes kind and fills the two untyped slots first and
 * second. Each method casts those slots to the types its own role expects, so calling a method on
 * an instance built for another kind fails with an exception. The encoder path adds no framing:
 * structures write nothing, collections prefix their size, nullable values get a one-byte marker,
 * and every primitive becomes one Parcel write. The companion holds a row-counting helper and a
 * factory that pre-encodes names as escaped JSON strings for okio Options.
 */
package app.encoding

import adserrors.PrivacyError
import ads.bridge.AdError2
import ads.bridge.AdInstance
import ads.bridge.AdPlacementListener
import android.content.Context
import android.graphics.Matrix
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.copy
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.impl.WorkDatabase_Impl
import appset.AppSetIdSource
import appsetimpl.AppSetIdService
import app.support.TaggedHolder
import com.google.android.gms.common.GoogleApiAvailabilityLight
import binding.BoundValue
import binding.ValueBinder
import binding.ValueKey
import com.google.android.gms.common.internal.Preconditions
import crashsettings.SettingsController
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import continuations.ContinuationStep
import counters.IntStore
import crashexec.ExecutorHolder
import crashsettings.SettingsInfo
import crashutil.FirebaseHelper
import crashutil.SettingsCallable
import deferred.DeferredAction
import emojitext.ReplacementWatcher
import emojitext.WatcherEditableFactory
import gesture.GestureDefaults
import gesture.SettleBlock
import app.core.LocaleActivity
import androidx.compose.ui.text.input.ImeOptions
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import jsonescape.EscapeTable
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.SerializersModule
import app.logging.AppLog
import measurement.DelayedRetry
import measurement.MeasurementFlags
import measurement.MeasurementLog
import app.event.MeasurementService
import app.event.MeasurementStorage
import measurement.PendingTrigger
import observers.ManagedObserver
import okio.Buffer
import okio.ByteString
import okio.Options
import org.json.JSONObject
import serialcache.CachedSerializer
import serialcache.SerializerLookup
import kotlinx.serialization.modules.EmptySerializersModule
import settings.SettingsJson
import startup.ActivityCallback
import startup.CleanupObserver
import startup.StartupBlock
import task.ValueSupplier
import androidx.compose.ui.text.AnnotatedString
import textrange.TextRangeDefaults
import androidx.compose.ui.text.TextRange
import values.Value
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.utils.StopWorkRunnable

// The behaviour of an instance is selected by [kind], which each constructor sets.
class ParcelEncoder : AdPlacementListener, ValueBinder, SuccessContinuation<Void?, Void?>, Encoder,
    CompositeEncoder, SerializerLookup, ManagedObserver, AppSetIdSource {

    /**
     * Set exactly once by each constructor. Only toString reads it; every other method trusts the
     * caller to use an instance of the matching kind.
     */
    @JvmField
    val kind: Int

    /**
     * Primary slot whose type depends on kind. For example, it holds the Parcel for kind 9, the
     * tag list for kind 10, the running Job for the animation role, and the guard AtomicBoolean
     * for the ad callbacks.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary slot, also kind-dependent. For example, it holds the SerializersModule for kind 9,
     * the serializer cache for kind 12, the AnimationState for the animation role, and the
     * continuation to resume for the ad callbacks.
     */
    @JvmField
    var second: Any? = null

    /**
     * Kind 15: first wraps an AppSetIdService built with GoogleApiAvailabilityLight, and second is
     * a single process-wide TaggedHolder created on first use.
     */
    constructor(context: Context) {
        kind = 15
        val availability = GoogleApiAvailabilityLight.getInstance()
        this.first = AppSetIdService(context, availability)
        // Locking on the TaggedHolder class makes the null check and the creation one atomic step,
        // so concurrent constructors all receive the same instance.
        this.second = synchronized(TaggedHolder::class.java) {
            Preconditions.checkNotNull(context, "Context must not be null")
            if (TaggedHolder.instance == null) {
                // Only the application context is stored in the shared holder, never the context
                // passed in.
                TaggedHolder.instance = TaggedHolder(context.applicationContext)
            }
            TaggedHolder.instance
        }
    }

    /**
     * Generic constructor that stores both slots as given; options() uses it with kind 21.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 10: first starts as an empty list of "key=value" tags filled by addParameter, and
     * second is the owner whose simple class name toString prints.
     */
    constructor(owner: Any?) {
        kind = 10
        this.second = owner
        this.first = ArrayList<String>()
    }

    /**
     * Kind 18: the failed trigger and its service, read by onRegisterFailure and
     * persistUriTimestamp.
     */
    constructor(service: MeasurementService, trigger: PendingTrigger) {
        kind = 18
        this.first = trigger
        this.second = service
    }

    constructor(workDatabase: WorkDatabase_Impl) {
        kind = 0
        this.first = workDatabase
        this.second = SyncWorker(workDatabase, 3)
    }

    /**
     * Kind 3: the host is held only through a WeakReference in first. get() cannot return null
     * here because the parameter still holds the host strongly.
     */
    constructor(host: LocaleActivity) {
        kind = 3
        kotlinx.coroutines.MainScope()
        this.second = "1002"
        val reference: Reference<LocaleActivity> = WeakReference(host)
        this.first = reference
        // The cast requires the host to be a ComponentActivity; otherwise construction throws.
        val activity = reference.get()!! as ComponentActivity
        // The StartupBlock runs in the activity's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed.
        activity.lifecycleScope.launch(block = StartupBlock(this, null))
        val application = activity.application
        val holder = TaggedHolder(application)
        (holder.listeners as ArrayList<Any?>).add(ActivityCallback(activity, this))
        holder.start()
        // A CleanupObserver is attached to the same activity lifecycle after the holder is
        // started.
        activity.lifecycle.addObserver(CleanupObserver())
    }

    /**
     * Kind 17: the Value in first and a synchronized map in second, so single map calls are
     * thread-safe without extra locking.
     */
    constructor(animation: Value) {
        kind = 17
        this.second = Collections.synchronizedMap(HashMap<Any?, Any?>())
        this.first = animation
    }

    /**
     * Kind 11: the processor and executor that enqueueWorkSpec uses.
     */
    constructor(processor: Processor, workTaskExecutor: TaskExecutor) {
        kind = 11
        this.first = processor
        this.second = workTaskExecutor
    }

    /**
     * Kind 2: detects the development platform. A Unity version string resource gives ("Unity",
     * version), an openable Flutter asset gives ("Flutter", null), and anything else leaves both
     * slots null.
     */
    constructor(holder: ContextHolder) {
        kind = 2
        val d = FirebaseHelper.getResourceId(holder.context as Context, "com.google.firebase.crashlytics.unity_version", "string")
        val context = holder.context as Context
        // An id of 0 is treated as "resource absent", which sends control to the Flutter asset
        // check.
        if (d != 0) {
            this.first = "Unity"
            val string = context.resources.getString(d)
            this.second = string
            val s = "Unity Editor version is: " + string
            // Level 2 is Log.VERBOSE, so the version is logged only when verbose logging is
            // enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", s, null)
            }
        } else {
            if (context.assets != null) {
                var found = true
                try {
                    // The asset is opened only to test that it exists and is closed at once. An
                    // IOException marks it as missing.
                    val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                } catch (ignored: IOException) {
                    found = false
                }
                if (found) {
                    this.first = "Flutter"
                    this.second = null
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                    }
                    // The early return keeps the null assignments below from overwriting the
                    // Flutter result.
                    return
                }
            }
            this.first = null
            this.second = null
        }
    }

    /**
     * Kind 16: first is the view, and second is a lazy value built by DeferredAction with this
     * encoder.
     */
    constructor(view: View, composeView: View) {
        kind = 16
        InputMethodBridge(view)
        Choreographer.getInstance()
        var clampedEnd = 0
        this.first = view
        val packedRange = TextRangeDefaults.zero
        var length = AnnotatedString("").text.length
        TextRangeDefaults.zeroStart
        // The packed range keeps start in the high 32 bits and end in the low 32. Both are clamped
        // into [0, length]; for example, start -3 and end 5 with length 0 both become 0.
        val rangeStart = (packedRange shr 32).toInt()
        var clampedStart = if (rangeStart < 0) 0 else rangeStart
        if (clampedStart > length) {
            clampedStart = length
        }
        val rangeEnd = (packedRange and 0xffffffffL).toInt()
        if (rangeEnd >= 0) {
            clampedEnd = rangeEnd
        }
        // length becomes min(clampedEnd, length). The comparison below then tests whether either
        // bound changed.
        if (clampedEnd <= length) {
            length = clampedEnd
        }
        if (clampedStart != rangeStart || length != rangeEnd) {
            TextRange(clampedStart, length)
        }
        ImeOptions.Default
        ArrayList<Any?>()
        // LazyThreadSafetyMode.NONE does no locking, so the first access to second must not race
        // across threads.
        this.second = lazy(LazyThreadSafetyMode.NONE, DeferredAction(14, this))
        CursorAnchorInfo.Builder()
        androidx.compose.ui.graphics.Matrix()
        Matrix()
    }

    /**
     * Kind 9: the Parcel that receives every encode call, paired with an empty SerializersModule
     * for serializersModule.
     */
    constructor(parcel: Parcel) {
        kind = 9
        this.first = parcel
        val map = HashMap<Any?, Any?>()
        val map1 = HashMap<Any?, Any?>()
        val map2 = HashMap<Any?, Any?>()
        val map3 = HashMap<Any?, Any?>()
        val map4 = HashMap<Any?, Any?>()
        this.second = EmptySerializersModule()
    }

    /**
     * Kind 12: the serializer factory plus a concurrent cache keyed by Java class, used by
     * serializerFor.
     */
    constructor(factory: (KClass<*>) -> KSerializer<*>?) {
        kind = 12
        this.first = factory
        this.second = ConcurrentHashMap<Class<*>, CachedSerializer>()
    }

    /**
     * Kind 8: the settings controller and executor holder that then() uses.
     */
    constructor(b: SettingsController, e: ExecutorHolder) {
        kind = 8
        this.second = b
        this.first = e
    }

    /**
     * Kind 14: attaches a ReplacementWatcher to the EditText, then installs the shared
     * WatcherEditableFactory.
     */
    constructor(text: EditText) {
        kind = 14
        this.first = text
        val watcher = ReplacementWatcher(text)
        this.second = watcher
        text.addTextChangedListener(watcher)
        // Double-checked locking: the unlocked check skips the lock once the factory exists, and
        // the locked recheck stops two threads from each creating one.
        if (WatcherEditableFactory.instance == null) {
            val lock = WatcherEditableFactory.LOCK
            synchronized(lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // initialize=false loads the class without running its static initializer.
                        // Any failure is swallowed, and the factory is installed anyway.
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        // instance is non-null here, because the block above sets it whenever it was missing.
        text.setEditableFactory(WatcherEditableFactory.instance)
    }

    /**
     * Kind-only constructor. Kind 4 gets two AtomicIntegers, kind 13 two SparseIntArrays, kind 19
     * a Boolean and an Int state flow, and every other kind except 5 two IntStore(0).
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                this.first = AtomicInteger()
                this.second = AtomicInteger()
            }

            5 -> {
                val converter = Float.VectorConverter
                val zero = 0.0f
                // Kind 5 fills only second, with a stopped float state at 0. Long.MIN_VALUE for
                // both frame and finish times is Compose's unspecified time. applyDelta reads and
                // replaces this state.
                this.second = AnimationState(
                    converter, zero, converter.convertToVector(zero),
                    Long.MIN_VALUE, Long.MIN_VALUE, false
                )
            }

            13 -> {
                this.first = SparseIntArray()
                this.second = SparseIntArray()
            }

            19 -> {
                this.first = MutableStateFlow(false)
                this.second = MutableStateFlow(0)
            }

            else -> {
                this.first = IntStore(0)
                this.second = IntStore(0)
            }
        }
    }

    /**
     * Valid only for kind 9; any other kind fails the cast.
     */
    override val serializersModule: SerializersModule
        get() = this.second as SerializersModule

    override fun isInlineSupported(u: ValueSupplier): Boolean {
        return true
    }

    /**
     * Returns a cached serializer for c, asking the factory only when the class has no cache entry
     * yet.
     */
    override fun serializerFor(c: KClass<*>): KSerializer<*>? {
        val map = this.second as ConcurrentHashMap<Class<*>, CachedSerializer>
        val javaClass = c.java
        var holder = map[javaClass]
        if (holder == null) {
            // The holder is non-null even when the factory returns null, so a missing serializer
            // is cached too and the factory is not asked again.
            holder = CachedSerializer((this.first as (KClass<*>) -> KSerializer<*>?).invoke(c))
            // If two threads race, both may call the factory, but putIfAbsent keeps the first
            // holder and both callers return it.
            val previous = map.putIfAbsent(javaClass, holder)
            if (previous != null) {
                holder = previous
            }
        }
        return holder.serializer
    }

    /**
     * No structure header is written, so fields follow each other with no names or indexes. A
     * reader must consume them in the same order.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        return this
    }

    /**
     * The element count is written first; for example, a list of three ints becomes writeInt(3)
     * followed by three writeInt calls.
     */
    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder {
        encodeInt(collectionSize)
        beginStructure(descriptor)
        return this
    }

    override fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * Defaults are always written, so the byte layout does not depend on whether a field equals
     * its default.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean {
        return true
    }

    override fun encodeBooleanElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Boolean
    ) {
        // A boolean takes one byte: 1 for true, 0 for false.
        encodeByte((if (value) 1 else 0).toByte())
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        encodeByte(value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        // A char is written as a 4-byte int holding its UTF-16 code.
        encodeInt(value.code)
    }

    override fun encodeDoubleElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Double
    ) {
        encodeDouble(value)
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        // A nested value is written into the same Parcel, inline and unframed.
        serializer.serialize(this, value)
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        // The library's default handling puts the 0 or 1 marker from encodeNull or
        // encodeNotNullMark before a non-nullable serializer's payload.
        encodeNullableSerializableValue(serializer, value)
    }

    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        // An enum is stored as its element index in the descriptor, so reordering enum constants
        // changes what old parcels decode to.
        encodeInt(index)
    }

    override fun encodeFloatElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Float
    ) {
        encodeFloat(value)
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeInt(value)
    }

    override fun encodeLongElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Long
    ) {
        encodeLong(value)
    }

    override fun encodeShortElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Short
    ) {
        // A short is widened and stored as a 4-byte int.
        encodeInt(value.toInt())
    }

    override fun encodeStringElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: String
    ) {
        this.encodeString(value)
    }

    /**
     * Inline classes are written as their underlying value, with no wrapper.
     */
    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        return this
    }

    override fun encodeInline(descriptor: SerialDescriptor): Encoder {
        return this
    }

    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        serializer.serialize(this, value)
    }

    override fun encodeNull() {
        // Null marker byte 0; nothing follows it.
        encodeByte(0.toByte())
    }

    override fun encodeNotNullMark() {
        // Non-null marker byte 1; the value's own encoding follows.
        encodeByte(1.toByte())
    }

    override fun encodeBoolean(value: Boolean) {
        encodeByte((if (value) 1 else 0).toByte())
    }

    /**
     * Every primitive ends in one Parcel write in call order, so all encode methods require kind
     * 9.
     */
    override fun encodeByte(value: Byte) {
        (this.first as Parcel).writeByte(value)
    }

    override fun encodeChar(value: Char) {
        encodeInt(value.code)
    }

    override fun encodeDouble(value: Double) {
        (this.first as Parcel).writeDouble(value)
    }

    override fun encodeFloat(value: Float) {
        (this.first as Parcel).writeFloat(value)
    }

    override fun encodeInt(value: Int) {
        (this.first as Parcel).writeInt(value)
    }

    override fun encodeLong(value: Long) {
        (this.first as Parcel).writeLong(value)
    }

    override fun encodeShort(value: Short) {
        encodeInt(value.toInt())
    }

    override fun encodeString(value: String) {
        (this.first as Parcel).writeString(value)
    }

    override fun isEncodingNullable(): Boolean {
        return true
    }

    override fun onAdLoaded(placementName: String, ad: AdInstance) {
        // The compareAndSet guard makes the first of onAdLoaded or onAdLoadFailed resume the
        // continuation, and every later callback is ignored.
        if ((this.first as AtomicBoolean).compareAndSet(false, true)) {
            (this.second as CancellableContinuation<AdInstance>).resumeWith(Result.success(ad))
        }
    }

    override fun onAdLoadFailed(placementName: String, error: AdError2) {
        if ((this.first as AtomicBoolean).compareAndSet(false, true)) {
            // The ad error's reason is wrapped in a PrivacyError, so the waiting caller sees a
            // failure instead of a result.
            val failure = Result.failure<AdInstance>(PrivacyError(error.reason))
            (this.second as CancellableContinuation<AdInstance>).resumeWith(failure)
        }
    }

    override fun onAdImpression(placementName: String, ad: AdInstance) {
    }

    // Outcome after the decrement: 0 retries at once, 1 retries with a growing delay, 2 drops the trigger.
    fun onRegisterFailure(e: Throwable) {
        // Classifies the failure and then drops, delays or re-queues the trigger. Without the
        // classify flag the outcome stays 2, which becomes 1, the delayed-retry branch.
        val service = this.second as MeasurementService
        service.checkThread()
        // Cleared before any branching, so it is false on every exit path.
        service.triggerRegistering = false
        val storage = service.host as MeasurementStorage
        val classifyErrors = storage.config.isEnabled(null, MeasurementFlags.CLASSIFY_TRIGGER_ERRORS)
        var outcome = 2
        if (classifyErrors) {
            val message = e.message
            // Reset on each classified failure. It is set again only in the retriable branch, when
            // the message mentions "Background".
            service.blockedInBackground = false
            if (message != null) {
                if (e !is IllegalStateException && !message.contains("garbage collected")
                    && e.javaClass.simpleName != "ServiceUnavailableException"
                ) {
                    // A SecurityException whose message does not end in READ_DEVICE_CONFIG becomes
                    // 3 and then 2, which drops the URI. A null message or any other error stays
                    // at 2 and is retried with a delay.
                    if (e is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3
                    }
                } else {
                    // IllegalStateException, "garbage collected" messages and
                    // ServiceUnavailableException give 1, which becomes 0 after the decrement.
                    if (message.contains("Background")) {
                        service.blockedInBackground = true
                    }
                    outcome = 1
                }
            }
        }
        outcome--
        val trigger = this.first as PendingTrigger
        val log = storage.log
        if (outcome != 0) {
            // Drop branch: logs the error, records the trigger's source timestamp, resets the
            // delay to 1 and moves on to the next trigger.
            if (outcome != 1) {
                MeasurementStorage.requireInitialized(log)
                val appId = MeasurementLog.wrap(storage.identity().appId())
                log.errorLog.logPair(appId, e, "registerTriggerAsync failed. Dropping URI. App ID, Throwable")
                persistUriTimestamp()
                service.retryDelaySeconds = 1
                service.processNextTrigger()
                return
            }
            // The trigger is re-queued before the cap check, so it stays pending even when no
            // retry is scheduled.
            service.pendingTriggers().add(trigger)
            // Delays double on each failure, and past the cap they reset to 1 without scheduling.
            // With a cap of 16, retries wait 1, 2, 4, 8 and 16 seconds, and the next failure only
            // resets.
            if (service.retryDelaySeconds > (MeasurementFlags.MAX_RETRY_DELAY.get(null) as Int)) {
                service.retryDelaySeconds = 1
                MeasurementStorage.requireInitialized(log)
                val appId = MeasurementLog.wrap(storage.identity().appId())
                val error = MeasurementLog.wrap(e.toString())
                log.warnLog.logPair(appId, error, "registerTriggerAsync failed. May try later. App ID, throwable")
                return
            }
            MeasurementStorage.requireInitialized(log)
            val appId = MeasurementLog.wrap(storage.identity().appId())
            val delayValue = MeasurementLog.wrap(service.retryDelaySeconds.toString())
            val error = MeasurementLog.wrap(e.toString())
            log.warnLog.logTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delayValue, error)
            val delay = service.retryDelaySeconds
            // The retry task is created once and reused for every later schedule.
            if (service.retryTask == null) {
                service.retryTask = DelayedRetry(service, storage, 1)
            }
            // The delay is stored in seconds and scheduled in milliseconds.
            service.retryTask!!.schedule(delay * 1000L)
            val current = service.retryDelaySeconds
            service.retryDelaySeconds = current + current
            return
        }
        // Retriable branch: the trigger is re-queued with the delay reset to 1, and nothing is
        // scheduled here.
        MeasurementStorage.requireInitialized(log)
        val appId = MeasurementLog.wrap(storage.identity().appId())
        val error = MeasurementLog.wrap(e.toString())
        log.warnLog.logPair(appId, error, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable")
        service.retryDelaySeconds = 1
        service.pendingTriggers().add(trigger)
    }

    // Stores the trigger's source and timestamp alongside the ones already saved.
    fun persistUriTimestamp() {
        // Records the trigger's source and timestamp in the saved pair of parallel arrays.
        val storage = (this.second as MeasurementService).host as MeasurementStorage
        val prefs = storage.prefs
        MeasurementStorage.requireStarted(prefs)
        val sources: SparseArray<Long> = prefs.uriSources()
        val trigger = this.first as PendingTrigger
        // put replaces any earlier timestamp for the same source, so each source keeps only its
        // latest value.
        sources.put(trigger.source, trigger.timestamp)
        val savedPrefs = storage.prefs
        MeasurementStorage.requireStarted(savedPrefs)
        // SparseArray iterates keys in ascending order, so keys[i] and timestamps[i] stay paired
        // and sorted by source.
        val keys = IntArray(sources.size())
        val timestamps = LongArray(sources.size())
        for (index in 0 until sources.size()) {
            keys[index] = sources.keyAt(index)
            timestamps[index] = sources.valueAt(index)
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", keys)
        bundle.putLongArray("uriTimestamps", timestamps)
        savedPrefs.uriSourcesBundle.set(bundle)
    }

    override fun onAdClicked(placementName: String, ad: AdInstance) {
    }

    override fun onAdHidden(placementName: String, ad: AdInstance) {
    }

    /**
     * Settings continuation (kind 8): it blocks the calling thread until the executor returns
     * settings JSON. A null result skips all updates, and either way an already completed task is
     * returned.
     */
    override fun then(result: Void?): Task<Void?> {
        val json = (this.first as ExecutorHolder).common.executor
            .submit(SettingsCallable(2, this)).get() as JSONObject?
        var writer: FileWriter? = null
        if (json != null) {
            val b = this.second as SettingsController
            val settings = (b.c as SettingsJson).parse(json)
            val expiresAt = settings.expiresAt
            val cache = b.e as SettingsJson
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // expires_at is added to the same JSON object before writing, so both the cache
                // file and the log line below include it.
                json.put("expires_at", expiresAt)
                val file = cache.file as File
                writer = FileWriter(file)
                writer.write(json.toString())
                writer.flush()
            } catch (e: Exception) {
                // A write failure is only logged. The settings are still stored and published, and
                // the writer is closed in finally on either path.
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                FirebaseHelper.closeQuietly(writer, "Failed to close settings writer.")
            }
            SettingsController.d("Loaded settings: ", json)
            val f = (b.b as SettingsInfo).instanceId
            // Mode 0 is Context.MODE_PRIVATE.
            val edit = (b.a as Context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            edit.putString("existing_instance_identifier", f)
            edit.apply()
            (b.h as AtomicReference<Any?>).set(settings)
            ((b.i as AtomicReference<TaskCompletionSource<Any?>>).get()).trySetResult(settings)
        }
        return Tasks.forResult(null)
    }

    fun addParameter(value: Any?, key: String) {
        // A null value becomes the text "null"; for example, addParameter(5, "x") adds "x=5".
        val str = value.toString()
        (this.first as ArrayList<String>).add("$key=$str")
    }

    /**
     * Requires kind 13, where first is a SparseIntArray.
     */
    fun clearCounts() {
        (this.first as SparseIntArray).clear()
    }

    fun enqueueWorkSpec(workSpecId: StartStopToken, reason: Int) {
        // Builds a StopWorkRunnable for the token and reason and posts it to the task thread, not
        // the calling thread.
        val op = StopWorkRunnable(this.first as Processor, workSpecId, false, reason)
        (this.second as TaskExecutor).executeOnTaskThread(op)
    }

    // Ignores deltas up to the minimum, otherwise restarts the animation from the shifted value.
    fun applyDelta(delta: Float, density: Density, scope: CoroutineScope) {
        // The minimum delta is in dp and converted to pixels with the given density. A delta equal
        // to it is also ignored.
        if (delta <= with(density) { GestureDefaults.minDelta.toPx() }) {
            return
        }
        // Runs without read observation, so reading the state here does not subscribe the caller's
        // snapshot observer to it.
        Snapshot.withoutReadObservation {
            val current = (this.second as AnimationState<Float, AnimationVector1D>).value
            (this.first as Job?)?.cancel(null)
            val state = this.second as AnimationState<Float, AnimationVector1D>
            if (state.isRunning) {
                // A running state keeps its velocity and timing and only shifts the value; for
                // example, 10 with delta 4 becomes 6. A stopped state restarts at -delta, so a
                // delta of 4 gives -4.
                this.second = state.copy(value = current - delta)
            } else {
                this.second = AnimationState(Float.VectorConverter, -delta)
            }
            // The new job is kept in first so the next call can cancel it.
            this.first = scope.launch(block = SettleBlock(this, null))
        }
    }

    override fun getAppSetIdInfo(): Task<*> {
        // Requires kind 15. The service's task is chained through ContinuationStep with this
        // encoder.
        return (this.first as AppSetIdService).getAppSetIdInfo().continueWithTask(ContinuationStep(10, this))
    }

    override fun cancel() {
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    /**
     * first must be the LifecycleOwner and second the ad. The observer is removed first, and a
     * failing destroy is logged, not thrown.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        (this.first as LifecycleOwner).lifecycle.removeObserver(this)
        val c = this.second as AdInstance
        runCatching {
            c.destroy()
        }.onFailure {
            AppLog.error("adm", "destroy ad failed: ${it.message}", null)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun apply(): BoundValue {
        // Binds second to the ValueKey held in first.
        return (this.first as ValueKey).bind(this.second)
    }

    override fun toString(): String {
        // Kind 10 prints the owner and its tags, such as "Owner{a=1, b=2}"; kind 22 prints its two
        // slots; every other kind uses Any.toString.
        return when (kind) {
            10 -> {
                val buffer = StringBuilder(100)
                // second!! throws if the owner is null.
                buffer.append(second!!.javaClass.simpleName)
                buffer.append('{')
                val tags: ArrayList<String> = (this.first as ArrayList<String>)
                val tagCount = tags.size
                var tagIndex = 0
                while (tagIndex < tagCount) {
                    buffer.append(tags[tagIndex])
                    if (tagIndex < tagCount - 1) {
                        buffer.append(", ")
                    }
                    tagIndex++
                }
                buffer.append('}').toString()
            }

            22 -> "AnimationResult(endReason=$second, endState=$first)"

            else ->
                super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun countRows(keys: Int, keySize: Int): Int {
            var l = 0
            var b = 0
            for (i in 0 until keys) {
                l++
                if (l == keySize) {
                    b++
                    l = 0
                } else if (l > keySize) {
                    l = 1
                    ++b
                }
            }
            if (l + 1 > keySize) {
                ++b
            }
            return b
        }

        // Encodes each name as a quoted, escaped JSON string and keeps the bytes without the opening quote.
        @JvmStatic
        fun options(vararg names: String): ParcelEncoder {
            try {
                val encoded = arrayOfNulls<ByteString>(names.size)
                val buffer = Buffer()
                for (i in names.indices) {
                    val s = names[i]
                    // The table is indexed by char code for ASCII. A null entry means the char
                    // needs no escaping and is copied later in a bulk run.
                    val replacements = EscapeTable.REPLACEMENTS
                    buffer.writeByte(34)
                    val length = s.length
                    var last = 0
                    for (index in 0 until length) {
                        val c = s[index]
                        val replacement: String
                        // Only ASCII table hits and U+2028 and U+2029 are replaced. All other
                        // non-ASCII characters pass through unchanged.
                        if (c < '\u0080') {
                            replacement = replacements[c.code] ?: continue
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (c != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        if (last < index) {
                            buffer.writeUtf8(s, last, index)
                        }
                        buffer.writeUtf8(replacement)
                        last = index + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8(s, last, length)
                    }
                    buffer.writeByte(34)
                    // readByte removes the opening quote. readByteString(size) then drains the
                    // buffer, so each name starts empty.
                    buffer.readByte()
                    encoded[i] = buffer.readByteString(buffer.size)
                }
                @Suppress("UNCHECKED_CAST")
                return ParcelEncoder(names.clone(), 21, Options.of(*(encoded as Array<ByteString>)))
            } catch (e: IOException) {
                // Any IOException is rethrown as an AssertionError that wraps the cause.
                throw AssertionError(e)
            }
        }
    }
}
