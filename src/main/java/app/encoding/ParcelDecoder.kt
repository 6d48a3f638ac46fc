/*
 * Backs one class with several unrelated roles, each chosen by a constructor that sets a numeric
 * kind and fills the untyped source and cache fields. The roles include a kotlinx.serialization
 * decoder over a Parcel, a stack trace trimmer, a lazy layout slot reuse policy, a serializer
 * cache, a lock-guarded map of work start tokens, a crash marker writer, a remote config rollouts
 * reader, a Room preference store, a once-only cancel handle, lifecycle observers and socket
 * callbacks. Every method casts source and cache to the types its role expects, so it only works
 * on an instance built by the matching constructor; otherwise the cast throws. In the parcel role,
 * values must be read in exactly the order they were written, because decoding is sequential and
 * no field markers are checked.
 */
package app.encoding

import android.content.Context
import android.os.Parcel
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.collection.MutableObjectIntMap
import lazylayout.ItemContentFactory as LazyLayoutItemContentFactory
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import constraintcore.PriorityGoalRow
import constraintcore.SolverVariable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.Preference
import androidx.work.impl.model.WorkGenerationalId
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.common.TaggedNode
import app.common.TaggedValue
import java.util.concurrent.atomic.AtomicInteger as AtomicState
import kotlinx.coroutines.Job as TaskHandle
import app.crash.FileStore
import app.crash.MiddleOutTrimmingStrategy
import androidx.room.RoomDatabase as Database
import androidx.lifecycle.DefaultLifecycleObserver as LifecycleCallbacks
import app.task.Cancellable
import textinput.PendingRequest
import textinput.TextInputHost
import anchors.AnchorConfig
import anchors.AnchorElement
import anchors.AnchorState
import app.util.CommonUtils
import com.github.kr328.clash.core.bridge.TunInterface
import adsinternal.TaggedAdValue as VL
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import java.io.File
import java.io.IOException
import java.lang.ref.SoftReference
import java.net.InetSocketAddress
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import serialcache.ClassValueReferences
import serialcache.KTypeWrapper
import serialcache.ParametrizedCacheEntry
import serialcache.ParametrizedSerializerCache
import kotlinx.serialization.modules.SerializersModule
import org.json.JSONException

/**
 * Unchecked casts are suppressed because members cast the untyped source and cache fields to
 * generic types, such as the token map, the serializer cache holder and the callback function
 * types.
 */
@Suppress("UNCHECKED_CAST")
class ParcelDecoder : SubcomposeSlotReusePolicy, TunInterface, Decoder, CompositeDecoder,
    StackTraceTrimmingStrategy, ParametrizedSerializerCache<Any?>, Cancellable, LifecycleCallbacks {

    /**
     * Set by each constructor to record which role the instance plays; only toString reads it,
     * printing goal strengths for 20 and the default text otherwise.
     */
    @JvmField
    val kind: Int

    /**
     * Main collaborator for the chosen role, such as a Parcel, a lock object, a database, a
     * callback or a view; members cast it and throw if the constructor stored something else.
     */
    @JvmField
    var source: Any? = null

    /**
     * Second piece of state paired with source, such as the serializers module, the token map, the
     * atomic cancel flag or the fallback trimming strategy.
     */
    @JvmField
    var cache: Any? = null

    /**
     * Stores all three fields as given, with no check that source and cache fit the kind.
     */
    constructor(source: Any?, kind: Int, cache: Any?) {
        this.kind = kind
        this.source = source
        this.cache = cache
    }

    override fun decodeDouble(): Double = (source as Parcel).readDouble()

    /**
     * Booleans are stored as one byte, and any nonzero byte reads as true, so a byte of 2 still
     * gives true.
     */
    override fun decodeBoolean(): Boolean = (source as Parcel).readByte() != 0.toByte()

    /**
     * Chars travel as a full int and are narrowed, so an int of 65 reads back as 'A' and only the
     * low 16 bits survive.
     */
    override fun decodeChar(): Char = (source as Parcel).readInt().toChar()

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

    /**
     * Traces of 1024 frames or fewer come back unchanged; the configured strategies are tried in
     * order until the trace is short enough.
     */
    override fun getTrimmedStackTrace(stacktrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // A trace of exactly 1024 frames is returned as is; one of 1025 frames enters the strategy
        // loop.
        if (stacktrace.size <= 1024) {
            return stacktrace
        }
        // Strategies come from the array constructor; an empty array skips the loop and leaves
        // only the middle-out fallback.
        val strategies = source as Array<StackTraceTrimmingStrategy>
        var trimmed = stacktrace
        for (i in 0 until strategies.size) {
            val strategy = strategies[i]
            // The length check runs before each strategy, so once the trace is down to 1024 frames
            // or fewer the remaining strategies are skipped.
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.getTrimmedStackTrace(stacktrace)
        }
        // still too long after the configured strategies: fall back to the middle-out trim
        return if (trimmed.size > 1024) (cache as MiddleOutTrimmingStrategy).getTrimmedStackTrace(trimmed) else trimmed
    }

    /**
     * Inline values are read from the same parcel position, so no separate decoder is needed.
     */
    override fun decodeInline(inlineDescriptor: SerialDescriptor): Decoder = this

    /**
     * A disposed slot may serve a new one only when the item content factory reports equal content
     * types for both ids, so two null types also count as compatible.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = source as LazyLayoutItemContentFactory
        return factory.getContentType(slotId) == factory.getContentType(reusableSlotId)
    }

    /**
     * Throws if the parcel holds a null string at this position, since the read value is asserted
     * non-null.
     */
    override fun decodeString(): String = (source as Parcel).readString()!!

    /**
     * The deserializer reads back through this same decoder, so nested values consume the parcel
     * in the order they were written.
     */
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        deserializer.deserialize(this)

    /**
     * Looks up or builds the serializer for a class and its type arguments, keeping both successes
     * and failures as a Result per class.
     */
    override fun get(key: KClass<Any>, types: List<KType>): Result<KSerializer<Any?>?> {
        // The per-class holder keeps its entry behind a SoftReference, so the entry may be cleared
        // under memory pressure and is rebuilt here when that happens.
        val reference = (cache as ClassValueReferences<ParametrizedCacheEntry<Any?>>).get(key.java)
        var entry = reference.reference.get()
        if (entry == null) {
            // The reference is read again under the holder's lock, so two threads racing on a
            // cleared entry install only one new entry.
            synchronized(reference) {
                entry = reference.reference.get()
                if (entry == null) {
                    val created = ParametrizedCacheEntry<Any?>()
                    entry = created
                    reference.reference = SoftReference(created)
                }
            }
        }
        // The type list is wrapped before being used as a map key, so each combination of type
        // arguments gets its own cached result.
        val wrappedTypes = types.map { KTypeWrapper(it) }
        val serializers = entry!!.serializers
        var result = serializers[wrappedTypes]
        if (result == null) {
            // An exception from the factory is captured in the Result instead of thrown, so a
            // failed lookup is also cached and returned on later calls.
            val computed = runCatching {
                (source as (KClass<Any>, List<KType>) -> KSerializer<Any?>?).invoke(key, types)
            }
            // If another thread stored a result first, putIfAbsent returns it and that earlier
            // value is returned instead of the one just computed.
            result = serializers.putIfAbsent(wrappedTypes, computed) ?: computed
        }
        return result
    }

    /**
     * The not-null mark is the same one-byte boolean, so a writer must emit a nonzero byte before
     * a present value.
     */
    override fun decodeNotNullMark(): Boolean = decodeBoolean()

    /**
     * Consumes no bytes; a null value takes up only its mark byte in the parcel.
     */
    override fun decodeNull(): Nothing? = null

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = (source as Parcel).readLong()

    /**
     * Delegates to decodeShort, so a short element also occupies a full int.
     */
    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()

    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        // The count map is reused across calls and cleared first, so every pass starts counting
        // each type from zero.
        val countPerType = cache as MutableObjectIntMap<Any?>
        countPerType.clear()
        slotIds.retainAll { slotId ->
            val type = (source as LazyLayoutItemContentFactory).getContentType(slotId)
            // With nine slots of one type, the first seven get counts 1 through 7 and are kept,
            // while the eighth and ninth find 7 and are dropped.
            val count = countPerType.getOrDefault(type, 0)
            // at most 7 slots of each content type are kept for reuse
            if (count == 7) {
                false
            } else {
                countPerType[type] = count + 1
                true
            }
        }
    }

    override fun decodeByte(): Byte = (source as Parcel).readByte()

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = (source as Parcel).readByte()

    /**
     * The token map is a plain LinkedHashMap, so this method and both remove methods and tokenFor
     * lock on source, the plain object made by the kind constructor's default branch.
     */
    fun contains(id: WorkGenerationalId): Boolean =
        synchronized(source!!) {
            (cache as LinkedHashMap<WorkGenerationalId, StartStopToken>).containsKey(id)
        }

    /**
     * Creates an empty marker file named by source inside the file store root; createNewFile
     * leaves an existing file alone, and an IOException is only logged, so callers never see the
     * failure.
     */
    fun createMarker() {
        val markerName = source as String
        try {
            val fileStore = cache as FileStore
            File(fileStore.root as File, markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $markerName", e)
        }
    }

    /**
     * Builds one assignment per rollout in the container's metadata, taking each parameter value
     * from the active configs in source, then from the defaults in cache, then the empty string.
     */
    @Throws(FirebaseRemoteConfigClientException::class)
    fun getActiveRolloutsState(configContainer: ConfigContainer): RolloutsState {
        val rolloutMetadata = configContainer.rolloutMetadata
        val templateVersion = configContainer.templateVersionNumber
        val rolloutAssignments = HashSet<RolloutAssignment>()
        var i = 0
        // The index only advances after a rollout is added, and any JSONException aborts the whole
        // build with a client exception, so one malformed rollout yields no state at all.
        while (i < rolloutMetadata.length()) {
            try {
                val rollout = rolloutMetadata.getJSONObject(i)
                val rolloutId = rollout.getString("rolloutId")
                val affectedParameterKeys = rollout.getJSONArray("affectedParameterKeys")
                if (affectedParameterKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedParameterKeys
                        )
                    )
                }
                // Only the first affected key is used; a rollout with an empty key array gets the
                // empty string as its key.
                val parameterKey = affectedParameterKeys.optString(0, "")
                val activeConfigs = (source as ConfigCacheClient).blocking
                // Both a missing active config set and a key absent from it give null, which sends
                // the lookup on to the defaults.
                var parameterValue: String? = if (activeConfigs != null) {
                    try {
                        activeConfigs.configs.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                if (parameterValue == null) {
                    val defaultConfigs = (cache as ConfigCacheClient).blocking
                    var defaultValue: String? = null
                    if (defaultConfigs != null) {
                        try {
                            defaultValue = defaultConfigs.configs.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    // For example, a key missing from the active configs but mapped to "on" in the
                    // defaults gives "on", and a key missing from both gives "".
                    parameterValue = defaultValue ?: ""
                }
                // The variant id is read inside the try, so a rollout without one also raises the
                // client exception.
                rolloutAssignments.add(
                    RolloutAssignment.builder()
                        .setRolloutId(rolloutId)
                        .setVariantId(rollout.getString("variantId"))
                        .setParameterKey(parameterKey)
                        .setParameterValue(parameterValue)
                        .setTemplateVersion(templateVersion)
                        .build()
                )
                i++
            } catch (e: JSONException) {
                throw FirebaseRemoteConfigClientException(
                    "Exception parsing rollouts metadata to create RolloutsState.", e
                )
            }
        }
        return RolloutsState.create(rolloutAssignments)
    }

    /**
     * Returns null both when no row has the key and when that row's long_value column is null.
     */
    fun getLongValue(key: String): Long? {
        // The query object comes from Room's shared pool and is released in the finally block
        // together with the cursor.
        val statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        statement.bindString(1, key)
        val database: Database = source as WorkDatabase_Impl
        // The query blocks, and the assertion rejects calls made while a suspending transaction is
        // open.
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Runs the insert in its own transaction; setTransactionSuccessful is reached only when insert
     * returns, so a throwing insert is rolled back by endTransaction.
     */
    fun insertPreference(preference: Preference) {
        val database: Database = source as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (cache as InsertionAdapter).insert(preference)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun remove(id: WorkGenerationalId): StartStopToken? =
        synchronized(source!!) {
            (cache as LinkedHashMap<WorkGenerationalId, StartStopToken>).remove(id)
        }

    /**
     * Removes every token of one work spec across all its generations and returns them in the
     * map's insertion order.
     */
    fun remove(workSpecId: String): List<StartStopToken> =
        synchronized(source!!) {
            val tokens = cache as LinkedHashMap<WorkGenerationalId, StartStopToken>
            // Matches are collected first and removed in a second pass, because removing from the
            // map while iterating it would throw ConcurrentModificationException.
            val matching = LinkedHashMap<WorkGenerationalId, StartStopToken>()
            for ((id, token) in tokens) {
                if (id.workSpecId == workSpecId) {
                    matching[id] = token
                }
            }
            for (id in matching.keys) {
                tokens.remove(id)
            }
            matching.values.toList()
        }

    /**
     * Only a non-null pending request is cleared and triggers a request to the host, so a second
     * call in a row does nothing.
     */
    fun clearPendingRequest() {
        if ((cache as PendingRequest?) != null) {
            cache = null
            (source as TextInputHost).requestUpdate(true)
        }
    }

    /**
     * Returns the stored token for this id or creates and stores one, so repeated calls for the
     * same id give the same token instance.
     */
    fun tokenFor(id: WorkGenerationalId): StartStopToken =
        synchronized(source!!) {
            (cache as LinkedHashMap<WorkGenerationalId, StartStopToken>).getOrPut(id) { StartStopToken(id) }
        }

    override fun onCreate(owner: LifecycleOwner) {}

    /**
     * Structures share the flat parcel stream, so opening and closing one reads nothing.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    /**
     * Because the flag changes with compare-and-set, the callback runs at most once even when
     * several threads cancel at the same time.
     */
    override fun cancel() {
        // The first cancel moves the state from 0 to 1 and runs the callback; later cancels find 1
        // and do nothing.
        if ((cache as AtomicState).compareAndSet(0, 1)) {
            (source as Function0<*>).invoke()
        }
    }

    /**
     * The observer is removed before the runnable runs, so the runnable runs on the first start
     * only.
     */
    override fun onStart(owner: LifecycleOwner) {
        (source as Lifecycle).removeObserver(this)
        (cache as Runnable).run()
    }

    /**
     * For the parcel constructor this is an empty module, so contextual and polymorphic lookups
     * find nothing registered.
     */
    override val serializersModule: SerializersModule
        get() = cache as SerializersModule

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * Removing the observer on destroy means the runnable never runs if the owner is destroyed
     * before it starts.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        (source as Lifecycle).removeObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {}

    override fun decodeInt(): Int = (source as Parcel).readInt()

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()

    /**
     * Enums are stored as their ordinal int.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = (source as Parcel).readInt()

    /**
     * Hands the socket's file descriptor to the callback held in source.
     */
    override fun markSocket(fd: Int) {
        (source as Function1<Int, *>).invoke(fd)
    }

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = (source as Parcel).readInt()

    /**
     * The previous value is ignored, and every element is decoded fresh from the parcel.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = deserializer.deserialize(this)

    /**
     * The size is an int written before the elements, and with sequential decoding the
     * deserializer then reads exactly that many elements.
     */
    override fun decodeCollectionSize(descriptor: SerialDescriptor): Int = (source as Parcel).readInt()

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    /**
     * The source parameter shadows the field here, so the two address strings are parsed and the
     * lookup callback is taken from cache; its numeric result is narrowed to Int.
     */
    override fun querySocketUid(protocol: Int, source: String, target: String): Int {
        val sourceAddress = CommonUtils.parseSocketAddress(source)
        val targetAddress = CommonUtils.parseSocketAddress(target)
        return (cache as Function3<Int, InetSocketAddress?, InetSocketAddress?, Number>)
            .invoke(protocol, sourceAddress, targetAddress).toInt()
    }

    /**
     * A mark byte is read only for deserializers whose descriptor is not nullable; a zero byte
     * yields null, otherwise the value follows, and nullable deserializers are called directly.
     */
    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? = if (!deserializer.descriptor.isNullable && !decodeBoolean()) null else deserializer.deserialize(this)

    override fun decodeLong(): Long = (source as Parcel).readLong()

    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder = this

    override fun toString(): String {
        when (kind) {
            // Prints the nine goal strengths and then the variable, for example "[ 0.0 1.0 ... ]
            // x"; with a null variable the result is "[ ] null".
            20 -> {
                val variable = source as SolverVariable?
                var result = "[ "
                if (variable != null) {
                    // one entry per strength level
                    for (i in 0 until 9) {
                        result = result + (source as SolverVariable).goalStrengthVector[i] + " "
                    }
                }
                return "$result] " + (source as SolverVariable?)
            }
            else -> return super.toString()
        }
    }

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = (source as Parcel).readDouble()

    /**
     * Reads an index from the parcel; generated serializers skip this call because
     * decodeSequentially returns true.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = (source as Parcel).readInt()

    /**
     * Generated serializers then read every field in declaration order, so the parcel must have
     * been written in that order with no index markers.
     */
    override fun decodeSequentially(): Boolean = true

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = (source as Parcel).readFloat()

    /**
     * Shorts take a full int in the parcel and are truncated, so 70000 reads back as 4464.
     */
    override fun decodeShort(): Short = (source as Parcel).readInt().toShort()

    override fun decodeFloat(): Float = (source as Parcel).readFloat()

    /**
     * Marker role: source holds the file name, and cache holds the store whose root directory
     * receives the file.
     */
    constructor(fileStore: FileStore, markerName: String) {
        kind = 18
        source = markerName
        cache = fileStore
    }

    /**
     * Decoder role: values are read from the parcel's current data position, and the serializers
     * module is empty.
     */
    constructor(parcel: Parcel) {
        kind = 8
        source = parcel
        cache = SerializersModule {}
    }

    /**
     * Trimming role: the given strategies are tried first, then the middle-out strategy kept in
     * cache.
     */
    constructor(strategies: Array<StackTraceTrimmingStrategy>) {
        kind = 9
        source = strategies
        cache = MiddleOutTrimmingStrategy(14)
    }

    /**
     * Preference role over the work database; writes go through the adapter kept in cache.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        source = database
        cache = InsertionAdapter(database, 1)
    }

    /**
     * Kinds 15 and 22 build tagged value and node pairs, 19 leaves both fields null, and any other
     * kind gets a fresh lock object and an empty token map for the token methods.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
                source = TaggedValue(3)
                cache = VL(16)
            }
            19 -> {}
            22 -> {
                val first = TaggedNode(10)
                source = first
                cache = TaggedNode(9, first)
            }
            else -> {
                source = Any()
                cache = LinkedHashMap<WorkGenerationalId, StartStopToken>()
            }
        }
    }

    constructor(anchorElement: AnchorElement, anchorState: AnchorState, config: AnchorConfig) {
        kind = 3
        source = anchorElement
        cache = anchorState
    }

    /**
     * The flag starts at 0, so the first cancel runs onCancel.
     */
    constructor(onCancel: () -> Unit) {
        kind = 14
        source = onCancel
        cache = AtomicState(0)
    }

    constructor(row: PriorityGoalRow) {
        kind = 20
        cache = row
    }

    /**
     * The input method manager is looked up from the view's context on first access and then
     * reused; the lazy value does no locking.
     */
    constructor(view: View) {
        kind = 16
        source = view
        cache = lazy(LazyThreadSafetyMode.NONE) {
            (source as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    /**
     * Serializer cache role: results from the factory are kept per class and per list of type
     * arguments.
     */
    constructor(serializerFactory: (KClass<Any>, List<KType>) -> KSerializer<Any?>?) {
        kind = 12
        source = serializerFactory
        cache = ClassValueReferences<ParametrizedCacheEntry<Any?>>()
    }

    /**
     * Slot reuse role: source supplies content types, and cache holds the per-type counts.
     */
    constructor(itemContentFactory: LazyLayoutItemContentFactory) {
        kind = 5
        source = itemContentFactory
        cache = MutableObjectIntMap<Any?>()
    }

    constructor(task: TaskHandle) {
        kind = 10
        source = task
        cache = TaskState.INITIAL
    }

    constructor(host: TextInputHost) {
        kind = 1
        source = host
    }
}
