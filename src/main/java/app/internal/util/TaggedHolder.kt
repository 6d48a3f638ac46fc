/*
 * Gathers many unrelated behaviours in one class, choosing among them by the integer kind fixed at
 * construction and keeping the data each one needs in the untyped target field. Each constructor
 * sets a kind and builds its target, and most methods then cast target to the type they expect, so
 * a method works only on an instance whose constructor stored that type; otherwise the cast throws
 * ClassCastException. The behaviours cover notification parameters read from a copied Bundle,
 * consent sources kept in an EnumMap, session handling through a SessionComponent, work
 * constraints held in a list, app set ID retries as a Task continuation, and callbacks that drive
 * feedback, video and image views.
 */
package app.internal.util

import android.app.ActivityManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import appset.AppSetClient
import checks.RangeErrors
import collection.GrowableLongList
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.ads.Ed
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.yandex.mobile.ads.impl.K3_2
import compat.Api28Impl
import compat.LegacyImpl
import concurrent.TaskScheduler
import connection.ConnectionListeners
import connection.PooledConnections
import controllers.Constraint
import controllers.NetworkConstraint
import controllers.NetworkTypeConstraint
import controllers.TrackedConstraint
import emoji.LoadStateCallback
import emoji.MutableState
import emojicompat.GlyphLoader
import endcard.VideoTemplateView
import feedback.FeedbackView
import http.ConnectionFactory
import image.PictureTextView
import logging.WorkLogger
import measurement.ConsentSettings
import measurement.ConsentSource
import measurement.ConsentState
import measurement.ConsentType
import measurement.EventListener
import measurement.LogDispatcher
import app.event.MeasurementService
import app.event.MeasurementStorage
import measurement.SessionComponent
import app.encoding.ParcelEncoder
import model.WorkItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import progress.ProgressReporter
import reader.StreamReader
import state.ColorState
import state.StateFactory
import state.StateOwner
import text.TextHelper
import trackers.BatteryTracker
import trackers.StateTracker
import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.EnumMap
import java.util.LinkedHashSet
import java.util.MissingFormatArgumentException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Shared holder whose behaviour depends on [kind]; [target] holds the state used by that kind.
 */
class TaggedHolder : com.mbridge.msdk.foundation.same.image.c_2, Continuation<Any?, Any?>, com.smartdigimkt.z.a_2,
    com.mbridge.msdk.video.dynview.listener.b_2, com.smartdigimkt.y5.a_2, EventListener {

    /**
     * Selects the behaviour of toString and a(); it is set once and never changes.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the state for the current kind; its runtime type must match what the called method
     * casts it to.
     */
    @JvmField
    var target: Any? = null

    constructor(type: Int, target: Any?) {
        kind = type
        this.target = target
    }

    /**
     * Kind 25 wraps a LogDispatcher, which logEventByType uses to reach the storage's logger.
     */
    constructor(propertySearchHelper: LogDispatcher) : this(25, requireNotNull(propertySearchHelper))

    /**
     * Kind 26 wraps the MeasurementService that onEvent sends events to.
     */
    constructor(research: MeasurementService) : this(26, requireNotNull(research))

    /**
     * Kind 28 wraps the SessionComponent that the session methods read their storage from.
     */
    constructor(activity: SessionComponent) : this(28, requireNotNull(activity))

    constructor(obj: Ed) {
        kind = 0
        // The tracker in obj.c is shared by five of the seven constraints below.
        val networkTracker = obj.c as StateTracker
        // areConstraintsMet checks the work item against every constraint in this list.
        target = listOfNotNull<Constraint>(
            TrackedConstraint(obj.a as StateTracker, 0),
            TrackedConstraint(obj.b as BatteryTracker),
            TrackedConstraint(obj.d as StateTracker, 4),
            TrackedConstraint(networkTracker, 2),
            TrackedConstraint(networkTracker, 3),
            NetworkConstraint(networkTracker),
            NetworkTypeConstraint(networkTracker)
        )
    }

    constructor(editText: TextView) {
        kind = 8
        target = TextHelper(editText)
    }

    constructor(source: EditText) {
        kind = 7
        target = ParcelEncoder(source)
    }

    constructor(threadFactory: K3_2) {
        kind = 18
        // No core threads and a SynchronousQueue: each task goes straight to an idle thread or a
        // newly created one, so the pool grows without bound, and threads idle for 60 seconds end.
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    constructor(stream: InputStream) {
        kind = 4
        target = StreamReader(stream, Charsets.UTF_8)
    }

    constructor(
        connectTimeout: Int,
        readTimeout: Int,
        writeTimeout: Int,
        pingInterval: Int,
        retryEnabled: Boolean,
        fastFallback: Boolean,
        routeHolder: TaggedHolder
    ) {
        kind = 15
        val scheduler = TaskScheduler.DEFAULT
        // The same scheduler instance is given to both the pool and its connection factory.
        target = PooledConnections(
            scheduler,
            TimeUnit.MINUTES,
            ConnectionListeners.NONE,
            ConnectionFactory(
                scheduler,
                connectTimeout,
                readTimeout,
                writeTimeout,
                pingInterval,
                retryEnabled,
                fastFallback,
                routeHolder
            )
        )
    }

    constructor(type: Int) {
        kind = type
        // Kinds 12, 20 and 22 get their own target; every other number, including kinds that other
        // constructors use, gets an Api28Impl on SDK 28 and later and a LegacyImpl before that.
        when (type) {
            12 -> target = null
            20 -> target = LinkedHashSet<Any>()
            22 -> target = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            else -> {
                if (Build.VERSION.SDK_INT >= 28) {
                    target = Api28Impl(0)
                } else {
                    target = LegacyImpl(1)
                }
            }
        }
    }

    constructor(values: LongArray?) {
        kind = 29

        // Kind 29 holds a growable long list filled with a copy of values, so later writes to the
        // caller's array do not reach it; a null array gives an empty list with a capacity of 16.
        val list: GrowableLongList
        if (values != null) {
            val copy = values.copyOf()
            list = GrowableLongList(copy.size)

            val size = list.size
            if (size < 0) {
                RangeErrors.throwIndexOutOfBounds("")

                throw NullPointerException()
            }

            if (copy.size != 0) {
                val required = copy.size + size
                val content = list.content
                if (content.size < required) {
                    // Grows the capacity to at least 1.5 times its old size, so repeated appends
                    // do not reallocate on every call; for example, capacity 10 with 4 required
                    // becomes 15.
                    list.content = content.copyOf(Math.max(required, content.size * 3 / 2))
                }

                val grown = list.content
                val currentSize = list.size
                // Shift the existing elements so the new ones can be inserted at the old end.
                if (size != currentSize) {
                    grown.copyInto(grown, copy.size + size, size, currentSize)
                }
                // The copied values are written from the old end, and size then grows by their
                // count.
                copy.copyInto(grown, size, 0, copy.size)
                list.size += copy.size
            }
        } else {
            list = GrowableLongList(16)
        }

        target = list
    }

    constructor(configuration: EnumMap<ConsentType, ConsentSource>) {
        kind = 22
        // Uses a fresh map so that later putConsentState calls do not change the caller's map.
        target = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)

        (target as EnumMap<ConsentType, ConsentSource>).putAll(configuration)
    }

    constructor(bundle: Bundle) {
        kind = 14
        // Copies the mappings, so removals made by filterBundle and later changes by the caller do
        // not affect each other.
        target = Bundle(bundle)
    }

    override fun toString(): String {
        return when (kind) {
            // Encodes consent as the digit 1, then one symbol for each ConsentType in declaration
            // order, using UNSET's symbol for any type with no entry.
            22 -> {
                val b = StringBuilder()
                b.append(1)

                for (consentType in ConsentType.values()) {
                    val code = (target as EnumMap<ConsentType, ConsentSource>).getOrElse(consentType) {
                        ConsentSource.UNSET
                    }

                    b.append(code.symbol)
                }

                b.toString()
            }

            else -> {
                super.toString()
            }
        }
    }

    override fun close() {
        // Resumes the feedback view and reports status 2, the same as a(message).
        val fragment = target as FeedbackView

        fragment.onResume()
        notifyFeedbackStatus(fragment, 2)
    }

    override fun a() {
        when (kind) {
            // Kind 11 pauses the feedback view and reports status 1; every other kind treats
            // target as a VideoTemplateView.
            11 -> {
                val fragment = target as FeedbackView

                fragment.onPause()
                notifyFeedbackStatus(fragment, 1)
            }
            else -> {
                val fragment = target as VideoTemplateView

                fragment.notifyListener?.a(117, "")
            }
        }
    }

    override fun b() {
        val fragment = target as VideoTemplateView

        // An ad space type of 2 shows the video end cover; every other value shows the end card
        // chosen by the campaign's video_end_type.
        if (fragment.campaign.adSpaceT == 2) {
            fragment.showVideoEndCover()
        } else {
            fragment.showEndcard(fragment.campaign.video_end_type)
        }
    }

    fun checkState() {
        // Only checks that target is a StateOwner; the cast throws if it is not.
        target as StateOwner
    }

    override fun then(task: Task<Any?>): Any? {
        // Successful and cancelled tasks, and failures other than ApiException, pass through
        // unchanged.
        if (task.isSuccessful || task.isCanceled) {
            return task
        }

        val t = task.exception

        if (t !is ApiException) {
            return task
        }

        when (t.statusCode) {
            // For these status codes the continuation returns a new app set ID request from the
            // client held by the ParcelEncoder target, so the caller's chain continues with that
            // task.
            43001, 43002, 43003, 17 -> {
                val encoder = target as ParcelEncoder
                val client = encoder.client as AppSetClient

                return client.requestAppSetId()
            }
            // These two codes replace the failure with a task carrying a fixed message; any other
            // code keeps the original task.
            43000 -> {
                return Tasks.forException<Any?>(Exception("Failed to get app set ID due to an internal error. Please try again later."))
            }
            15 -> {
                return Tasks.forException<Any?>(Exception("The operation to get app set ID timed out. Please try again later."))
            }
            else -> {
                return task
            }
        }
    }

    override fun onFailedLoad(message: String?, url: String?) {}

    override fun onSuccessLoad(bitmap: Bitmap?, url: String?) {
        val imageTextPictureTextView = target as PictureTextView

        // The tag comparison shows the bitmap only if the view still waits for this URL, so an
        // image that finishes loading for an earlier URL is not shown in a reused view.
        if (imageTextPictureTextView.imageView != null && bitmap != null && !bitmap.isRecycled) {
            val tag = imageTextPictureTextView.imageView.tag as String

            if (tag == url) {
                imageTextPictureTextView.imageView.setImageBitmap(bitmap)

                imageTextPictureTextView.target = bitmap
            }
        }
    }

    override fun a(current: Int, percent: Int) {
        val reporter = target as ProgressReporter

        reporter.progressListener?.onProgress(current, percent)
    }

    override fun onEvent(origin: String?, eventName: String?, bundle: Bundle?) {
        val research = target as MeasurementService

        // Only an empty or null origin is accepted; it is logged as an "_err" event under origin
        // "auto" with the current wall-clock time.
        if (TextUtils.isEmpty(origin)) {
            research.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
        } else {
            throw IllegalStateException("Unexpected call on client side")
        }
    }

    fun putConsentState(consentType: ConsentType, consentStatus: ConsentSource) {
        (target as EnumMap<ConsentType, ConsentSource>)[consentType] = consentStatus
    }

    /**
     * Codes 0 and -20 both map to API, 30 maps to INITIALIZATION, -10 to MANIFEST and -30 to TCF;
     * any other code maps to UNSET.
     */
    fun setConsentFromCode(consentType: ConsentType, code: Int) {
        val consentStatus = when (code) {
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            -10 -> ConsentSource.MANIFEST
            -20 -> ConsentSource.API
            -30 -> ConsentSource.TCF
            else -> ConsentSource.UNSET
        }

        (target as EnumMap<ConsentType, ConsentSource>)[consentType] = consentStatus
    }

    /**
     * Must run on the worker thread after initialization. It marks a new session when the stored
     * config reports the session expired at timestamp, always records timestamp as the last
     * activity, and then starts a session if the flag is set, which may also come from an earlier
     * call.
     */
    fun updateSessionTimestamp(timestamp: Long) {
        val activity = target as SessionComponent

        activity.assertOnWorkerThread()
        activity.assertInitialized()

        val measurementStorage = activity.target as MeasurementStorage

        val config = measurementStorage.config
        MeasurementStorage.requireConfig(config)
        val expired = config.isSessionExpired(timestamp)

        val currentConfig = measurementStorage.config

        if (expired) {
            MeasurementStorage.requireConfig(currentConfig)
            currentConfig.startNewSession.set(true)

            measurementStorage.getSessionTracker().onNewSession()
        }

        MeasurementStorage.requireConfig(currentConfig)
        currentConfig.lastActivityTime.set(timestamp)

        if (currentConfig.startNewSession.get()) {
            startSession(timestamp)
        }
    }

    /**
     * Does nothing while the storage is disabled. The session ID is the timestamp in whole
     * seconds, so 5500 ms gives 5, and it is stored both as the "_sid" user property and in the
     * config. Clearing startNewSession stops updateSessionTimestamp from starting the session
     * again.
     */
    fun startSession(timestamp: Long) {
        val activity = target as SessionComponent

        activity.assertOnWorkerThread()

        val measurementStorage = activity.target as MeasurementStorage

        if (measurementStorage.isEnabled()) {
            val config = measurementStorage.config
            MeasurementStorage.requireConfig(config)
            config.lastActivityTime.set(timestamp)

            val v = SystemClock.elapsedRealtime()

            val logger = measurementStorage.logger
            MeasurementStorage.requireLogger(logger)
            logger.verbose.f(v, "Session started, time")

            val seconds = timestamp / 1000L

            val frontend = measurementStorage.frontend
            MeasurementStorage.requireComponent(frontend)
            frontend.setUserProperty(timestamp, seconds, "auto", "_sid")

            MeasurementStorage.requireConfig(config)
            config.sessionId.set(seconds)

            config.startNewSession.set(false)

            val bundle = Bundle()

            bundle.putLong("_sid", seconds)

            MeasurementStorage.requireComponent(frontend)
            frontend.logInternalEvent("auto", "_s", bundle, timestamp)

            val firstOpenAppId = config.ffrPreference.get()

            // The "_ssr" event is logged only when a non-empty "_ffr" value has been stored.
            if (!TextUtils.isEmpty(firstOpenAppId)) {
                val bundleWithFfr = Bundle()

                bundleWithFfr.putString("_ffr", firstOpenAppId)

                MeasurementStorage.requireComponent(frontend)
                frontend.logInternalEvent("auto", "_ssr", bundleWithFfr, timestamp)
            }
        }
    }

    /**
     * Uses the current wall-clock time for the expiry check.
     */
    fun checkForegroundSession() {
        val activity = target as SessionComponent

        activity.assertOnWorkerThread()

        val measurementStorage = activity.target as MeasurementStorage

        val config = measurementStorage.config
        MeasurementStorage.requireConfig(config)

        if (config.isSessionExpired(System.currentTimeMillis())) {
            val currentConfig = measurementStorage.config
            MeasurementStorage.requireConfig(currentConfig)
            currentConfig.startNewSession.set(true)

            val runningApplicationInfo = ActivityManager.RunningAppProcessInfo()

            ActivityManager.getMyMemoryState(runningApplicationInfo)

            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. When the app is not in the
            // foreground, the flag stays set, so the next updateSessionTimestamp call starts the
            // session.
            if (runningApplicationInfo.importance == 100) {
                val logger = measurementStorage.logger
                MeasurementStorage.requireLogger(logger)
                logger.verbose.e("Detected application was in foreground")

                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Returns null when the value is missing, empty or not a valid JSON array; a malformed value
     * is logged with the key's prefix stripped.
     */
    fun getJsonArrayParam(key: String): JSONArray? {
        val possibleValue = getStringParam(key)

        if (TextUtils.isEmpty(possibleValue)) {
            return null
        }

        try {
            if (possibleValue != null) {
                return JSONArray(possibleValue)
            }
        } catch (jsonError: JSONException) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + possibleValue + ", falling back to default")
        }

        return null
    }

    /**
     * Returns null on a missing or non-integer value; for example "12" gives 12, and "1.5" logs a
     * warning and gives null.
     */
    fun getIntegerParam(key: String): Int? {
        val possibleValue = getStringParam(key)

        if (!TextUtils.isEmpty(possibleValue)) {
            if (possibleValue != null) {
                try {
                    return possibleValue.toInt()
                } catch (cce: NumberFormatException) {
                    Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + possibleValue + ") into an int")
                }
            }
        }

        return null
    }

    fun getStringParam(key: String): String? {
        var key = key
        val bundle = target as Bundle

        // Falls back to the older key form only when the new form is absent and the old one is
        // present; for example "gcm.n.x" is read as "gcm.notification.x".
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val oldStyleKey = key.takeIf { it.startsWith("gcm.n.") }?.replace("gcm.n.", "gcm.notification.") ?: key
            if (bundle.containsKey(oldStyleKey)) {
                key = oldStyleKey
            }
        }

        return bundle.getString(key)
    }

    /**
     * Get the boolean with the given key from the notification.
     *
     * @param key key of the boolean
     * @return the boolean value of the key, or false if not present
     */
    fun getBooleanParam(key: String): Boolean {
        // "1" and any case of "true" count as true; a null value gives false.
        val value = getStringParam(key)

        return value == "1" || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * A non-empty direct value wins. Otherwise the value of key + "_loc_key" names a string
     * resource in packageName, which is formatted with the strings from the key + "_loc_args" JSON
     * array.
     */
    fun getLocalizedParam(resources: Resources, packageName: String, key: String): String? {
        var result: String? = getStringParam(key)

        if (!TextUtils.isEmpty(result)) {
            return result
        }

        result = null

        val locKey = getStringParam(key + "_loc_key")

        if (!TextUtils.isEmpty(locKey)) {
            val resId = resources.getIdentifier(locKey, "string", packageName)

            // A resource name that does not resolve gives null instead of falling back to the raw
            // value.
            if (resId == 0) {
                Log.w("NotificationParams", stripGcmPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")

                return null
            }

            val jsonArray = getJsonArrayParam(key + "_loc_args")
            var stringArray: Array<String>? = null

            jsonArray?.let {
                val length = it.length()

                stringArray = arrayOfNulls<String>(length) as Array<String>

                for (j in 0 until length) {
                    // optString turns a JSON null or a non-string entry into a string instead of
                    // throwing.
                    stringArray!![j] = jsonArray.optString(j)
                }
            }

            if (stringArray == null) {
                result = resources.getString(resId)
            } else {
                try {
                    result = resources.getString(resId, *stringArray!!)
                } catch (formatException: MissingFormatArgumentException) {
                    Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(stringArray) + " Default value will be used.", formatException)

                    result = null
                }
            }
        }

        return result
    }

    fun filterBundle(): Bundle {
        val bundle = target as Bundle
        val result = Bundle(bundle)

        // Keeps only the "from" key and keys that start with "google.c.a."; everything else is
        // removed from the copy.
        for (key in bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && "from" != key) {
                result.remove(key)
            }
        }

        return result
    }

    fun logEventByType(
        event: String,
        type: Int,
        isActivity: Boolean,
        params: List<Any?>,
        isWebViewEvent: Boolean
    ) {
        val propertySearchHelper = target as LogDispatcher
        val measurementStorage = propertySearchHelper.target as MeasurementStorage

        val log = measurementStorage.logger
        MeasurementStorage.requireLogger(log)

        // Type 1 selects debug, 2 an error channel, 4 verbose and 5 a warning channel; 3 and any
        // other value fall to info. For error and warning, an activity caller takes precedence
        // over the web view flag.
        val logger = when (type - 1) {
            0 -> log.debug
            1 -> when {
                isActivity -> log.serviceError
                !isWebViewEvent -> log.clientError
                else -> log.error
            }
            3 -> log.verbose
            4 -> when {
                isActivity -> log.serviceWarning
                !isWebViewEvent -> log.clientWarning
                else -> log.warning
            }
            else -> log.info
        }

        // One to three parameters choose the matching logger overload; an empty list or more than
        // three parameters logs only the event text.
        when (params.size) {
            1 -> logger.f(params[0], event)
            2 -> logger.g(params[0], params[1], event)
            3 -> logger.h(event, params[0], params[1], params[2])
            else -> logger.e(event)
        }
    }

    override fun a(message: String?) {
        val fragment = target as FeedbackView

        fragment.onResume()
        notifyFeedbackStatus(fragment, 2)
    }

    /**
     * The JSON holds the status only when the external call returns non-null; otherwise an empty
     * object is sent. The string is Base64-encoded without line breaks and passed to the view's
     * web view under the "onFeedbackAlertStatusNotify" name.
     */
    private fun notifyFeedbackStatus(fragment: FeedbackView, status: Int) {
        var resultJson = ""

        try {
            val jsonObject = JSONObject()

            if (com.smartdigimkt.m6.b_2.p().k() != null) {
                jsonObject.put("status", status)
            }

            resultJson = jsonObject.toString()
        } catch (t: Throwable) {
            t.message
        }

        val encoded = Base64.encodeToString(resultJson.toByteArray(), Base64.NO_WRAP)

        com.smartdigimkt.n.h_2.a().a(fragment.webView, "onFeedbackAlertStatusNotify", encoded)
    }

    /**
     * Requires the constraint list built by the Ed constructor. A constraint blocks the item only
     * if it applies to it and its tracker's current state is constrained. Blocking constraints are
     * logged by class name, separated by commas, and the result is true only when none block.
     */
    fun areConstraintsMet(workItem: WorkItem): Boolean {
        val constrained = ArrayList<Constraint>()

        for (constraint in target as List<Constraint>) {
            if (constraint.hasConstraint(workItem) && constraint.isConstrained(constraint.tracker.readState())) {
                constrained.add(constraint)
            }
        }

        if (!constrained.isEmpty()) {
            WorkLogger.get().debug(
                TrackerTag.TAG,
                "Work " + workItem.id + " constrained by " + constrained.joinToString(transform = SimpleNameMapper)
            )
        }

        return constrained.isEmpty()
    }

    fun requestAuthorization(): ColorState {
        val permissionFactory = GlyphLoader.getInstance()

        // Load state 1: already loaded, so the result is fixed.
        if (permissionFactory.getLoadState() == 1) {
            return MutableState(true)
        }

        val c = StateFactory.mutableStateOf(false)

        // The returned state starts false; the registered callback receives it together with this
        // holder.
        permissionFactory.registerInitCallback(LoadStateCallback(c, this))

        return c
    }

    companion object {
        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            // Checks both the new "gcm.n.e" key and its older "gcm.notification.e" form for the
            // value "1".
            return "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun stripGcmPrefix(key: String): String {
            // Removes the six-character "gcm.n." prefix, so "gcm.n.title" becomes "title"; other
            // keys are returned unchanged.
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }

        @JvmStatic
        fun fromConsentString(value: String?): TaggedHolder {
            // Only a string of exactly one character is decoded; null, empty or longer strings
            // such as "ab" give UNINITIALIZED. The result is a kind 23 holder.
            val state = if (!TextUtils.isEmpty(value) && value!!.length <= 1) {
                ConsentSettings.stateFromChar(value[0])
            } else {
                ConsentState.UNINITIALIZED
            }

            return TaggedHolder(23, state)
        }
    }
}
