/*
 * Routes calls from many callback interfaces to behaviour chosen by kind, casting the captured
 * receiver and arg to whatever types that behaviour needs. Some entry points switch on kind:
 * create, execute, onPaidEvent and the task continuation then. The rest ignore kind and assume the
 * constructor supplied matching objects, so a wrong pairing shows up as a ClassCastException at
 * call time. The task continuations cover config fetch status, cached snapshots, token request
 * bookkeeping and the realtime config stream. The store and upload paths read and delete persisted
 * events, and the paid-event path fills revenue data on a mediation adapter.
 */
package app.task

import ads.bridge.AdInfo
import ads.bridge.AdMobMediationAdapter
import ads.bridge.ComponentLogger
import ads.fullscreen.FullscreenAdLoader
import ads.load.AdLoader
import ads.overlay.OverlayAdLoader
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Trace
import android.util.Log
import app.admob.BannerAdView
import app.admob.PaidEventListener
import app.admob.PaidValue
import app.anim.AnimationRunner
import app.anim.FrameClock
import app.collection.SimpleMap
import app.config.ConfigCache
import app.config.ConfigMetadata
import app.config.ConfigSnapshot
import app.config.FetchHandler
import app.config.RealtimeConnection
import app.config.error.ServerException
import app.config.error.ThrottledFetchException
import app.consent2.ConsentFormDismissedListener
import app.consent2.ConsentInfoSuccessListener
import app.handler.Callback
import app.handler.Value
import app.messaging.TokenRequestDeduplicator
import app.metrics.DropReason
import app.priority.EventPriority
import app.config.DelegatingCallback
import app.render.SvgRenderer
import app.state.StateListener
import app.storage.EventStore
import app.storage.MetadataEntry
import app.storage.PersistedEvent
import app.storage.StoreFunction
import app.sync.CriticalSection
import app.transport.EventContext
import app.transport.VersionSource
import app.upload.Uploader
import app.version.LibraryVersion
import com.google.android.gms.internal.play_billing.H0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.EnhancedIntentService
import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.evaluable.StoredValueProvider
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.M9
import io.appmetrica.analytics.impl.Ye
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date

/**
 * Implements several callback interfaces over two captured values; [kind] selects the behaviour.
 */
class DispatchTask2(
    val receiver: Any?,
    val kind: Int,
    val arg: Any?,
) : Callback,
    TabTitlesLayoutView.OnScrollChangedListener,
    StateListener,
    OnCompleteListener<Any?>,
    Continuation<Any?, Any?>,
    InstanceFactory,
    ActivationBarrierCallback,
    SuccessContinuation<Any?, Any?>,
    CriticalSection,
    StoreFunction,
    StoredValueProvider,
    PaidEventListener,
    ConsentInfoSuccessListener {

    /**
     * Secondary constructor for the consent path: stores the activity as receiver, the callback as
     * arg and kind 20, and onConsentInfoUpdateSuccess reads exactly these two values.
     */
    constructor(logger: ComponentLogger, activity: Activity, callback: DelegatingCallback) : this(
        activity,
        20,
        callback,
    )

    /**
     * Records the outcome of a fetch task in the handler's preferences and returns the same task
     * so it can be chained. Success writes status -1 plus the fetch time from arg, a throttling
     * exception writes 2 and any other exception writes 1. A task that failed without an
     * exception, such as a cancelled one, leaves the preferences untouched. Each edit runs under
     * the metadata lock so concurrent readers see the status and time change together.
     */
    private fun updateLastFetchStatus(task: Task<*>): Task<*> {
        val handler = receiver as FetchHandler
        val date = arg as Date
        if (task.isSuccessful) {
            val metadata = handler.metadata
            synchronized(metadata.lock) {
                metadata.preferences.edit()
                    .putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", date.time)
                    .apply()
            }
        } else if (task.exception != null) {
            if (task.exception is ThrottledFetchException) {
                val metadata = handler.metadata
                synchronized(metadata.lock) {
                    metadata.preferences.edit()
                        .putInt("last_fetch_status", 2)
                        .apply()
                }
            } else {
                val metadata = handler.metadata
                synchronized(metadata.lock) {
                    metadata.preferences.edit()
                        .putInt("last_fetch_status", 1)
                        .apply()
                }
            }
        }
        return task
    }

    override fun onEvent(value: Value) {
        (receiver as Callback).onEvent(value)
        (arg as Callback).onEvent(value)
    }

    /**
     * Loads one batch of events from the given database, starting with those of the context's own
     * priority. It then takes the other priorities in enum order, each call limited to the space
     * left. With a batch size of 200 and 150 events of the requested priority, the next priority
     * may add at most 50, and the loop stops as soon as the batch is full. The loaded list is then
     * enriched with its metadata rows and returned.
     */
    override fun apply(input: Any?): Any? {
        val database = input as SQLiteDatabase
        val store = receiver as EventStore
        val config = store.config
        val batchSize = config.loadBatchSize
        val context = arg as EventContext
        val events = store.loadEvents(database, context, batchSize)
        // Fill the remaining batch with events of the other priorities.
        for (priority in EventPriority.values()) {
            if (priority != context.priority) {
                val size = events.size
                val remaining = config.loadBatchSize - size
                if (remaining <= 0) {
                    break
                }
                events.addAll(store.loadEvents(database, context.withPriority(priority), remaining))
            }
        }
        val metadataById = HashMap<Long, MutableSet<MetadataEntry>>()
        // Builds a SQL IN list from the event ids, e.g. ids 3, 7 and 9 give event_id IN (3,7,9). A
        // comma is placed after every entry except the last.
        val selection = StringBuilder("event_id IN (")
        for (index in 0 until events.size) {
            selection.append((events[index] as PersistedEvent).id)
            if (index < events.size - 1) {
                selection.append(',')
            }
        }
        selection.append(')')
        val cursor = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"), selection.toString(),
            null, null, null, null
        )
        // Groups metadata rows by event id, and the finally block closes the cursor even if
        // reading a row throws.
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                var entries = metadataById[eventId]
                if (entries == null) {
                    entries = HashSet()
                    metadataById[eventId] = entries
                }
                entries.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // Rewrites the list in place so event order is kept. Events without metadata stay as they
        // are, and the others are replaced by a rebuilt copy carrying every metadata name and
        // value found for their id.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val persisted = iterator.next() as PersistedEvent
            if (!metadataById.containsKey(persisted.id)) {
                continue
            }
            val builder = persisted.event.toBuilder()
            val id = persisted.id
            for (entry in metadataById[id]!!) {
                builder.addMetadata(entry.name, entry.value)
            }
            val record = builder.build()
            iterator.set(PersistedEvent(id, persisted.context, record))
        }
        return events
    }

    /**
     * Advances the animation by one frame unless it has already finished, then reports whether it
     * is done. The clock's start time is resolved from the current frame time and the previous
     * start, and stored back. The runner then advances to that start plus the clock offset.
     * finished becomes true once advance returns false, after which further calls return true
     * without touching the clock.
     */
    override fun tryFinish(): Boolean {
        val runner = receiver as AnimationRunner
        if (!runner.finished) {
            runner.prepareFrame()
            val frameTime = runner.frameTimeNanos
            val clock = arg as FrameClock
            val startTime = FrameClock.resolveStart(frameTime, clock.startTime)
            clock.startTime = startTime
            runner.finished = !runner.advance(runner.target, startTime + clock.offset)
        }
        return runner.finished
    }

    /**
     * Passes the receiver, the arg as error collector and the requested name to the provider's
     * static helper and returns its result as is.
     */
    override fun c(name: String): Any? {
        return ExpressionsRuntimeProvider.a(receiver as ExpressionsRuntimeProvider, arg as ErrorCollector, name)
    }

    /**
     * Kind 5 builds a LibraryVersion named by receiver, with a version string taken from the app
     * context. Every other kind runs the captured entry's factory inside a trace section named by
     * receiver.
     */
    override fun create(container: SvgRenderer): Any? {
        return when (kind) {
            5 -> {
                val context = container.get(Context::class.java) as Context
                // The source kind picks the value: 23 gives the target SDK, 24 the min SDK and 25
                // a device form factor. Any other kind passes the installer package name to a
                // registrar helper, or gives an empty string when no installer is recorded.
                val version: String = when ((arg as VersionSource).kind) {
                    23 -> context.applicationInfo?.targetSdkVersion?.toString() ?: ""
                    24 -> context.applicationInfo?.minSdkVersion?.toString() ?: ""
                    25 -> {
                        val sdk = Build.VERSION.SDK_INT
                        // Checks run in order, so a device reporting both television and watch
                        // features counts as tv. Embedded is only checked on API 26 or later, and
                        // a device matching none yields an empty string.
                        when {
                            context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                            context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                            context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                            sdk >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                            else -> ""
                        }
                    }
                    else -> {
                        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                        if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
                    }
                }
                LibraryVersion(receiver as String, version)
            }
            else -> {
                val name = receiver as String
                val entry = arg as ComponentEntry
                try {
                    // endSection sits in finally so the section is closed even when the factory
                    // throws, keeping begin and end calls paired.
                    Trace.beginSection(name)
                    entry.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Kind 11 deletes the events whose ids are in arg, and any other kind records dropped-event
     * counts. Both return null.
     */
    override fun execute(): Any? {
        return when (kind) {
            11 -> {
                val store = (receiver as Uploader).eventStore as EventStore
                @Suppress("UNCHECKED_CAST")
                val list = arg as Iterable<Long>
                // An empty id list skips the statement entirely instead of running a DELETE with
                // an empty IN clause.
                if (list.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.toInClause(list)
                    store.getDatabase().compileStatement(sql).execute()
                }
                null
            }
            else -> {
                val uploader = receiver as Uploader
                // Each map entry pairs a string id with an Int count, e.g. an entry with count 3
                // records three drops under that id with the fixed reason constant.
                for (idCount in (arg as HashMap<*, *>).entries) {
                    val count = (idCount.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val id = idCount.key as String
                    (uploader.metricsStore as EventStore).recordDroppedEvent(count, reason, id)
                }
                null
            }
        }
    }

    /**
     * Runs on completion whether the task succeeded or failed, and hands the captured intent back
     * to the receiving service. The task's result is not read.
     */
    override fun onComplete(task: Task<Any?>) {
        (receiver as EnhancedIntentService).a(arg as Intent)
    }

    /**
     * Wraps the captured callback in a form-dismissed listener that forwards the form error, then
     * passes the activity and that listener to a static helper.
     */
    override fun onConsentInfoUpdateSuccess() {
        val callback = arg as DelegatingCallback
        val listener = ConsentFormDismissedListener { formError -> callback.onResult(formError) }
        H0_2.q(receiver as Activity, listener)
    }

    /**
     * Converts the paid value from micros to currency units, stores revenue details on the
     * mediation adapter and then notifies it. Kind 16 reads a banner view, 17 a generic loader, 18
     * a fullscreen loader and any other kind an overlay loader; the four branches differ only in
     * those types. E.g. 2500 micros give revenue 0.0025 and ecpm 2.5, which is the revenue for a
     * thousand impressions at that price.
     */
    override fun onPaidEvent(adValue: PaidValue) {
        when (kind) {
            16 -> {
                val revenue = adValue.valueMicros / 1E06
                val mediation = receiver as AdMobMediationAdapter
                mediation.ecpm = 1000 * revenue
                // The network name falls back to an empty string when no ad is loaded or the ad
                // has no loaded adapter.
                val adNetwork = (mediation.loadedAd as BannerAdView?)
                    ?.responseInfo?.loadedAdapter?.let { it.details.networkName } ?: ""
                val placementName = mediation.placementName()
                // Here arg must be non-null, since it is cast to a non-null banner view. Only its
                // ad unit id falls back to an empty string.
                val unitId = (arg as BannerAdView).adUnitId ?: ""
                val currencyCode = adValue.currencyCode
                // ecpm and adInfo are set before onRevenuePaid so that callback sees the values of
                // this event.
                mediation.adInfo = AdInfo(
                    "AdMob", adNetwork, placementName, unitId, revenue, currencyCode
                )
                mediation.onRevenuePaid()
            }
            17 -> {
                val revenue = adValue.valueMicros / 1E06
                val mediation = receiver as AdMobMediationAdapter
                mediation.ecpm = 1000 * revenue
                val adNetwork = (mediation.loadedAd as AdLoader?)
                    ?.let { it.adConfig.loadedAdapter }?.let { it.details.networkName } ?: ""
                val placementName = mediation.placementName()
                val unitId = (arg as AdLoader?)?.adUnitId ?: ""
                val currencyCode = adValue.currencyCode
                mediation.adInfo = AdInfo(
                    "AdMob", adNetwork, placementName, unitId, revenue, currencyCode
                )
                mediation.onRevenuePaid()
            }
            18 -> {
                val revenue = adValue.valueMicros / 1E06
                val mediation = receiver as AdMobMediationAdapter
                mediation.ecpm = 1000 * revenue
                val adNetwork = (mediation.loadedAd as FullscreenAdLoader?)
                    ?.let { it.adConfig.loadedAdapter }?.let { it.details.networkName } ?: ""
                val placementName = mediation.placementName()
                val unitId = (arg as FullscreenAdLoader?)?.adUnitId ?: ""
                val currencyCode = adValue.currencyCode
                mediation.adInfo = AdInfo(
                    "AdMob", adNetwork, placementName, unitId, revenue, currencyCode
                )
                mediation.onRevenuePaid()
            }
            else -> {
                val revenue = adValue.valueMicros / 1E06
                val mediation = receiver as AdMobMediationAdapter
                mediation.ecpm = 1000 * revenue
                val adNetwork = (mediation.loadedAd as OverlayAdLoader?)
                    ?.let { it.adConfig.loadedAdapter }?.let { it.details.networkName } ?: ""
                val placementName = mediation.placementName()
                val unitId = (arg as OverlayAdLoader?)?.adUnitId ?: ""
                val currencyCode = adValue.currencyCode
                mediation.adInfo = AdInfo(
                    "AdMob", adNetwork, placementName, unitId, revenue, currencyCode
                )
                mediation.onRevenuePaid()
            }
        }
    }

    /**
     * Once the activation barrier wait ends, passes the receiver and arg to a static helper.
     */
    override fun onWaitFinished() {
        Ye.a(receiver as Ye, arg as M9)
    }

    /**
     * Ignores the incoming result and, under the cache lock, stores a completed task holding the
     * captured snapshot as the cache's current task. It returns another completed task with the
     * same snapshot so the chain continues with it.
     */
    override fun then(result: Any?): Task<Any?> {
        val cache = receiver as ConfigCache
        val snapshot = arg as ConfigSnapshot
        synchronized(cache) {
            cache.cachedTask = Tasks.forResult(snapshot)
        }
        return Tasks.forResult<Any?>(snapshot)
    }

    /**
     * Kind 4 clears a pending token request, 8 starts a fetch from the finished task and 9 records
     * the fetch status. Any other kind handles one realtime connection attempt.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            4 -> {
                val requests = receiver as TokenRequestDeduplicator
                val key = arg as String
                // Removing the key under the deduplicator's lock lets the next request for that
                // key start anew. The original task is returned so callers still see its result or
                // failure.
                synchronized(requests) {
                    @Suppress("UNCHECKED_CAST")
                    (requests.pendingRequests as SimpleMap<String, Any?>).remove(key)
                }
                task
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val hash = arg as HashMap<String, String>
                val handler = receiver as FetchHandler
                // Passes the completed task, a zero value and the header map from arg to the
                // handler's fetch, and returns whatever it yields.
                handler.fetch(task, 0L, hash)
            }
            9 -> {
                updateLastFetchStatus(task)
                task
            }
            else -> {
                // Handles one realtime connection attempt: reads the connection from arg and
                // starts a stream listener on HTTP 200. It then always closes the streams, clears
                // the connecting flag and either reports an error or schedules the next attempt.
                val connectionTask = arg as Task<*>
                val realtime = receiver as RealtimeConnection
                var retry = true
                var inputStream: InputStream? = null
                var errorStream: InputStream? = null
                var responseCode: Int? = null
                var failure: Throwable? = null
                // The inner catch handles IOExceptions, including the one thrown for a failed
                // connection task. Any other throwable is kept in failure and rethrown only after
                // cleanup.
                try {
                    try {
                        if (!connectionTask.isSuccessful) {
                            throw IOException(connectionTask.exception)
                        }
                        realtime.httpConnection = connectionTask.result as HttpURLConnection
                        inputStream = realtime.httpConnection.inputStream
                        errorStream = realtime.httpConnection.errorStream
                        responseCode = realtime.httpConnection.responseCode
                        // A 200 response resets the retry budget to 8 and clears backoff before
                        // listening on the stream.
                        if (responseCode == 200) {
                            synchronized(realtime) {
                                realtime.retriesRemaining = 8
                            }
                            realtime.metadata.setBackoff(0, ConfigMetadata.NO_BACKOFF)
                            realtime.streamListener = realtime.createStreamListener(realtime.httpConnection)
                            realtime.streamListener.listen()
                        }
                    } catch (e: IOException) {
                        // In background, an IOException resets the retry budget instead of being
                        // logged.
                        if (realtime.inBackground) {
                            synchronized(realtime) {
                                realtime.retriesRemaining = 8
                            }
                        } else {
                            Log.d(
                                "FirebaseRemoteConfig",
                                "Exception connecting to real-time RC backend. Retrying the connection...",
                                e
                            )
                        }
                    }
                } catch (e: Throwable) {
                    failure = e
                }
                // Runs on every path, so streams are closed and connecting is cleared even when
                // failure holds an exception.
                realtime.closeStreams(inputStream, errorStream)
                synchronized(realtime) {
                    realtime.connecting = false
                }
                // No retry while in background or for a status code that is not retryable.
                if (realtime.inBackground || responseCode != null && !RealtimeConnection.isRetryableCode(responseCode)) {
                    retry = false
                }
                // retry stays true when no response code was read, e.g. when the connection task
                // failed, so the backoff is then updated from the current time.
                if (retry) {
                    realtime.updateBackoff(Date(System.currentTimeMillis()))
                }
                // Only a non-200 code that ended retries is reported. E.g. a foreground 500 judged
                // not retryable propagates a ServerException whose message ends with HTTP status
                // code: 500; for 403 the message is parsed from the error stream instead. Every
                // other case calls retryConnection, including a 200 whose stream ended and a
                // background attempt with no code.
                if (!retry && responseCode != null && responseCode != 200) {
                    val message = String.format(
                        "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        responseCode
                    )
                    val detail = if (responseCode == 403) {
                        RealtimeConnection.parseErrorMessage(realtime.httpConnection.errorStream)
                    } else {
                        message
                    }
                    realtime.propagateError(ServerException(responseCode, detail, 0))
                } else {
                    realtime.retryConnection()
                }
                // The stored failure is rethrown here, after reporting, so the connection and
                // listener fields are cleared only on the normal path.
                if (failure != null) {
                    throw failure
                }
                realtime.httpConnection = null
                realtime.streamListener = null
                Tasks.forResult<Any?>(null)
            }
        }
    }
}
