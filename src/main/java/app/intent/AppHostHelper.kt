/*
 * Gathers many unrelated interface implementations in one open class: billing updates become
 * PurchaseManager events and flags, repeated stack frames are trimmed, crash settings are parsed
 * from JSON, module versions are chosen by mode, and databases are created or cached, while
 * several other members are fixed-value or empty stubs. The companion object adds static helpers:
 * launchOverlayIntent takes or builds an Intent from LaunchIntentData and hands it to
 * launchIntent, which either opens the URI through AdServices or starts an activity, then reports
 * to the callback and listener. Shared state lives outside the class: PurchaseManager values,
 * AdConfig flags and the soft-referenced Database instance.
 */
package app.intent

import app.ads.AdServices
import app.ads.config.AdConfig
import app.billing.BillingError
import app.billing.PurchaseCanceled
import app.billing.PurchaseManager
import app.billing.PurchasePending
import app.billing.PurchaseSuccess
import app.common.AppGlobals
import app.crash.analytics.AnalyticsLogger
import app.crash.common.CurrentTimeProvider
import app.crash.log.LogStore
import app.crash.settings.CrashSettings
import app.crash.settings.FeatureFlags
import app.crash.settings.SessionSettings
import app.crash.settings.SettingsParser
import app.crash.trim.StackTraceTrimmer
import app.data.Migrations
import data.db.DatabaseFactory
import app.db.DatabaseHelper
import app.db.framework.FrameworkDatabaseHelper
import app.dispatch.LaunchCallback
import app.dispatch.LaunchIntentData
import app.dispatch.LaunchResultListener
import app.event.AppLog
import app.input.BatchEditConnection
import app.layout.BoundsListener
import app.listeners.StateListener
import app.modules.ModuleLoader
import app.modules.SelectionResult
import app.modules.VersionPolicy
import app.modules.VersionSource
import app.ping.AdLog
import app.release.Releasable
import app.room.DatabaseBuilders
import app.support.DatabaseCallback
import app.support.DatabaseConfig
import app.support.DebugLog
import app.dispatch.Utils
import app.text.AtomicSpan
import app.timing.UiThreadTimer
import app.viewmodel.internal.DefaultViewModelFactory

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.github.kr328.clash.service.data.Database
import com.google.android.gms.internal.ads.Ff
import com.google.android.gms.internal.ads.Lf
import com.google.android.gms.internal.ads.Sn
import com.google.android.gms.internal.ads.Y6
import com.google.android.gms.internal.ads.cm
import com.google.android.gms.internal.ads.g8
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import java.lang.ref.SoftReference

import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject

/**
 * Open so subclasses can replace the stubbed members; mode is read only by selectModule, where 23
 * picks the local-first policy.
 */
open class AppHostHelper(val mode: Int) :
    PurchasesUpdatedListener,
    DatabaseFactory,
    AnalyticsLogger,
    StackTraceTrimmer,
    SuccessContinuation<Void?, Boolean>,
    LogStore,
    UiThreadTimer,
    StateListener,
    SettingsParser,
    Releasable,
    BoundsListener,
    VersionSource,
    VersionPolicy,
    CreationExtras.Key<Any> {
    /**
     * Base answer is false for every context, including null; a subclass that allows launches must
     * override it.
     */
    open fun isLaunchAllowed(p0: Context?): Boolean {
        return false
    }

    /**
     * Builds but does not start an intent for the system's per-app notification settings screen,
     * naming the activity's package and uid in extras; the caller must launch it.
     */
    open fun notificationSettingsIntent(context: Activity): Intent {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", context.packageName)
        intent.putExtra("app_uid", context.applicationInfo.uid)
        return intent
    }

    open fun prepareActivity(activity: Activity) {}

    open fun prepareContext(context: Context) {}

    /**
     * Reads the current network type straight from the context's telephony system service on every
     * call.
     */
    open fun getNetworkType2(context: Context): Int {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return manager.networkType
    }

    /**
     * Ignores the AudioManager and returns 0 unless a subclass overrides it.
     */
    open fun getRingerMode(p0: AudioManager): Int {
        return 0
    }

    /**
     * Returns 3 whatever the inputs, unless a subclass overrides it.
     */
    open fun getPhoneType(context: Context, p1: TelephonyManager): Int {
        return 3
    }

    /**
     * Drops the bundle; it only writes a debug-level note, and only when the FirebaseCrashlytics
     * tag is loggable at debug level.
     */
    override fun logEvent(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * Collapses back-to-back repeats of a frame sequence: when a frame was last seen at dup, the i
     * - dup frames starting at dup are compared with those starting at i, and a full match counts
     * as one more copy of that block. Example: twelve identical frames X give ten X, because
     * copies are written while the run count rises from 1 to 10 and the last two are skipped.
     * Returns the original array when nothing was dropped, otherwise a shorter copy.
     */
    override fun trimStackTrace(ownStackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        val map = HashMap<StackTraceElement, Int>()
        val arr = arrayOfNulls<StackTraceElement>(ownStackTrace.size)
        var length = 1
        var dst = 0
        var i = 0
        while (i < ownStackTrace.size) {
            val le = ownStackTrace[i]
            val dup = map[le]
            // index of the last element handled in this step
            var last = i
            // dup is the latest index where this frame appeared; the comparison needs a whole
            // period of i - dup frames to fit before the end of the array.
            if (dup != null && i + (i - dup) <= ownStackTrace.size) {
                var j = 0
                var ni = true
                while (true) {
                    if (j >= i - dup) {
                        // the frames since the previous occurrence repeat; keep at most 10 copies
                        if (length < 10) {
                            System.arraycopy(ownStackTrace, i, arr, dst, i - dup)
                            dst += i - dup
                            length++
                        }
                        // Jump past the matched block whether or not it was copied, so copies
                        // beyond the limit are dropped.
                        last = i + (i - dup) - 1
                        ni = false
                        break
                    } else if (ownStackTrace[dup + j] != ownStackTrace[i + j]) {
                        break
                    }
                    j++
                }
                // No repeat found: emit this frame alone and restart the run count at 1.
                if (ni) {
                    arr[dst++] = ownStackTrace[i]
                    length = 1
                }
            } else {
                arr[dst++] = ownStackTrace[i]
                length = 1
            }
            // Records where this step began; after a skipped block only its first frame's entry
            // moves forward, the others keep older indexes.
            map[le] = i
            i = last + 1
        }
        // Compact to the frames written; the unchecked cast holds because slots 0 until dst were
        // all filled.
        val r = arrayOfNulls<StackTraceElement>(dst)
        System.arraycopy(arr, 0, r, 0, dst)
        @Suppress("UNCHECKED_CAST")
        return if (dst < ownStackTrace.size) r as Array<StackTraceElement> else ownStackTrace
    }

    /**
     * Does nothing with its arguments.
     */
    override fun onBoundsChanged(
        userId: Int,
        attempt: Int,
        transactionNum: Int,
        successful: Int
    ) {
    }

    /**
     * Does nothing; nothing is stored, which matches getLogAsString returning null.
     */
    override fun writeToLog(
        userId: Long,
        attempt: String
    ) {
    }

    /**
     * Ignores the previous task's result and returns an already completed task holding true, so a
     * chained continuation always succeeds.
     */
    override fun then(o1: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    /**
     * Logs every non-null purchase first, then turns the billing result into PurchaseManager
     * updates: a failed result yields one cancel or error event, while a successful one walks the
     * non-null purchases by state. Response code 0 with a null list changes nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, products: List<Purchase?>?) {
        if (products != null) {
            for (purchase in products) {
                if (purchase != null) {
                    AppLog.log(
                        "iap",
                        "onPurchasesUpdated: ${purchase.products?.joinToString(",")} [${purchase.isAcknowledged}]"
                    )
                }
            }
        }
        // A nonzero response code ends the call with a single event; the purchase list is then
        // only logged, never handled.
        val responseCode = billingResult.responseCode
        if (responseCode != 0) {
            // Code 1 is reported as a cancel; every other nonzero code becomes a BillingError
            // carrying the debug message and the code.
            if (responseCode != 1) {
                PurchaseManager.purchaseEvents.value = BillingError(billingResult.debugMessage, billingResult.responseCode)
            } else {
                PurchaseManager.purchaseEvents.value = PurchaseCanceled
            }
        } else if (products != null) {
            for (purchase in products.filterNotNull()) {
                AppLog.log(
                    "iap",
                    "handlePurchase: ${purchase.products.joinToString()}, state: ${purchase.purchaseState}"
                )
                val purchaseState = purchase.purchaseState
                // State 2 maps to PurchasePending and any other state except 1 to
                // PurchaseCanceled; within one call, later purchases overwrite the event value set
                // for earlier ones.
                if (purchaseState != 1) {
                    if (purchaseState != 2) {
                        PurchaseManager.purchaseEvents.value = PurchaseCanceled
                        continue
                    }
                    PurchaseManager.purchaseEvents.value = PurchasePending
                    continue
                }
                // An unacknowledged purchase is acknowledged synchronously, blocking this thread
                // until the suspend call returns, and emits no success event on this pass.
                if (!purchase.isAcknowledged) {
                    runBlocking {
                        PurchaseManager.acknowledgePurchase(purchase)
                    }
                    continue
                }
                PurchaseManager.purchaseEvents.value = PurchaseSuccess(purchase)
                // OR-ing keeps the flag true once any entitled purchase is seen; this method never
                // clears it.
                PurchaseManager.hasActivePurchase.value =
                    PurchaseManager.hasActivePurchase.value || PurchaseManager.hasEntitlement(purchase)
            }
        }
    }

    /**
     * Fills a SelectionResult where selection -1 picks the local version, 1 the remote one and, in
     * the general branch, 0 neither.
     */
    override fun selectModule(r: Context, memberId: String, source: VersionSource): SelectionResult {
        when (mode) {
            // Local-first: a nonzero local version selects it without querying remote; otherwise
            // remote is fetched with flag true and selected only if nonzero, else selection keeps
            // its constructed value.
            23 -> {
                val result = SelectionResult()
                result.localVersion = source.getLocalVersion(r, memberId)
                if (result.localVersion != 0) {
                    result.selection = -1
                } else {
                    result.remoteVersion = source.getRemoteVersion(r, memberId, true)
                    if (result.remoteVersion != 0) {
                        result.selection = 1
                    }
                }
                return result
            }
            else -> {
                // Any other mode compares both versions; the remote query gets flag false when a
                // local version exists. E.g. local 3 and remote 5 give 1, local 5 and remote 5
                // give -1, both 0 give 0.
                val result = SelectionResult()
                result.localVersion = source.getLocalVersion(r, memberId)
                if (result.localVersion != 0) {
                    result.remoteVersion = source.getRemoteVersion(r, memberId, false)
                } else {
                    result.remoteVersion = source.getRemoteVersion(r, memberId, true)
                }

                if (result.localVersion == 0 && result.remoteVersion == 0) {
                    result.selection = 0
                } else if (result.localVersion >= result.remoteVersion) {
                    result.selection = -1
                } else {
                    result.selection = 1
                }
                return result
            }
        }
    }

    /**
     * Both version lookups delegate unchanged to ModuleLoader; selectModule uses whichever source
     * it is passed, which may or may not be this object.
     */
    override fun getLocalVersion(r: Context, memberId: String): Int {
        return ModuleLoader.getLocalVersion(r, memberId)
    }

    override fun getRemoteVersion(r: Context, memberId: String, flag: Boolean): Int {
        return ModuleLoader.getRemoteVersion(r, memberId, flag)
    }

    /**
     * Returns the signatures reported for the named package under GET_SIGNATURES; an unknown
     * package name throws NameNotFoundException to the caller.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getPackageSignatures(p0: PackageManager, p1: String): Array<Signature>? {
        return p0.getPackageInfo(p1, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * Always null: no UI-thread time is reported.
     */
    override fun getTotalTimeInUiThreadMillis(): Long? = null

    /**
     * Each call makes a new helper from the config's context, name, callback and flags; nothing is
     * cached here, unlike getDatabase.
     */
    override fun create(databaseSpec: DatabaseConfig): DatabaseHelper {
        return FrameworkDatabaseHelper(
            databaseSpec.context as Context?,
            databaseSpec.name as String?,
            databaseSpec.callback as DatabaseCallback?,
            databaseSpec.noBackupDirectory,
            databaseSpec.allowDataLoss
        )
    }

    /**
     * Passes its four arguments straight to the Lf constructor in the same order.
     */
    open fun createAdLoader(p0: Ff, p1: Y6, p2: Boolean, p3: Sn): Lf {
        return Lf(p0, p1, p2, p3)
    }

    /**
     * Always null: no log text is kept.
     */
    override fun getLogAsString(): String? {
        return null
    }

    @Throws(JSONException::class)
    override fun buildFromJson(p0: CurrentTimeProvider?, p1: JSONObject): CrashSettings {
        p1.optInt("settings_version", 0)
        val cacheDuration = p1.optInt("cache_duration", 3600)
        val uploadRate = p1.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = p1.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepSeconds = p1.optInt("on_demand_backoff_step_duration_seconds", 60)
        // When session is absent an empty JSONObject is queried, so the default of 8 applies; the
        // second SessionSettings argument is always 0.
        val session: SessionSettings = if (p1.has("session")) SessionSettings(p1.getJSONObject("session").optInt("max_custom_exception_events", 8), 0) else SessionSettings(JSONObject().optInt("max_custom_exception_events", 8), 0)
        // features is required: getJSONObject throws JSONException when it is missing, and this
        // method passes that to the caller. Missing flags default to reports on, ANRs and build
        // IDs off.
        val featuresJson = p1.getJSONObject("features")
        val features = FeatureFlags(
            featuresJson.optBoolean("collect_reports", true),
            featuresJson.optBoolean("collect_anrs", false),
            featuresJson.optBoolean("collect_build_ids", false)
        )
        // expires_at is used as given; otherwise expiry is now plus cache_duration seconds in ms,
        // e.g. the default 3600 gives now + 3,600,000.
        val expirationDate = if (p1.has("expires_at")) {
            p1.optLong("expires_at")
        } else {
            ((cacheDuration * 1000L) + System.currentTimeMillis())
        }
        return CrashSettings(expirationDate, session, features, uploadRate, backoffBase, backoffStepSeconds)
    }

    override fun release() {
    }

    /**
     * Synchronized on this object, so calls through the same helper never build at once; returns
     * the cached instance while its soft reference is alive, else builds the profiles database
     * from the application context and caches it.
     */
    @Synchronized
    fun getDatabase(): Database {
        // Holding the instance in a local keeps it strongly reachable from the check until the
        // return.
        var database = Database.instanceRef.get()
        if (database == null) {
            val builder = DatabaseBuilders.create(
                AppGlobals.application.applicationContext,
                Database::class.java,
                "profiles"
            )
            // Every migration in Migrations.list is registered before build is called.
            builder.addMigrations(*Migrations.list)
            database = builder.build()
            // A soft reference lets the garbage collector reclaim the database under memory
            // pressure; the next call then builds a fresh one.
            Database.instanceRef = SoftReference(database)
        }
        return database
    }

    /**
     * Does nothing with its arguments.
     */
    override fun onStateChanged(
        r: Int,
        used: Int,
        value: Int,
        locked: Boolean
    ) {}

    companion object {
        /**
         * Builds a ViewModelProvider over the owner's store; when the owner offers defaults, its
         * default factory and default creation extras are used, otherwise DefaultViewModelFactory
         * with empty extras.
         */
        @JvmStatic
        fun createViewModel(
            owner: ViewModelStoreOwner,
            factoryProducer: ViewModelProvider.Factory =
                if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelProviderFactory
                else DefaultViewModelFactory,
        ): ViewModelProvider {
            // Extras come from the owner's defaults whenever it has them, even when a custom
            // factory is passed in.
            val extras: CreationExtras =
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            return ViewModelProvider(owner.viewModelStore, factoryProducer, extras)
        }

        @JvmStatic
        fun getCookieManager(): CookieManager? {
            val uid = Process.myUid()
            // root and system uids get no cookie manager
            if (uid == 0 || uid == 1000) {
                return null
            }

            try {
                return CookieManager.getInstance()
            } catch (e: Throwable) {
                AdLog.error(
                    "Failed to obtain CookieManager.",
                    e
                )
                AdServices.instance.errorReporter.report("ApiLevelUtil.getCookieManager", e)
                return null
            }

        }

        /**
         * Returns whether the launch counted as successful; resultListener gets either onUriResult
         * or onLaunchResult depending on checkIsFile, never both.
         */
        @JvmStatic
        fun launchIntent(
            ctx: Context?,
            intent: Intent,
            launchIntentCallback: LaunchCallback?,
            resultListener: LaunchResultListener?,
            checkIsFile: Boolean,
            loadInstallerPkg: cm?,
            bundleKey: String?,
        ): Boolean {
            // The URI branch goes through AdServices utils.openUri; its int result goes to
            // resultListener and the method succeeds only when it equals 5.
            if (checkIsFile) {
                val data = intent.data
                var result: Int
                try {
                    result = AdServices.instance.utils.openUri(ctx, data)
                    // The callback fires as soon as openUri returns, before the result is checked,
                    // so it runs even when the result is not 5.
                    if (launchIntentCallback != null) {
                        launchIntentCallback.onLaunched()
                    }
                } catch (e: ActivityNotFoundException) {
                    // A missing handler becomes result 6, which the listener receives and which
                    // makes the method return false.
                    AdLog.warn(e.message)
                    result = 6
                }

                if (resultListener != null) {
                    resultListener.onUriResult(result)
                }
                return result == 5
            } else {
                try {
                    val uri = intent.toURI()
                    // Capacity is the URI length plus the 21 characters of the prefix.
                    DebugLog.debug(StringBuilder(uri.length + 21).append("Launching an intent: ").append(uri).toString())
                    // Flag g8.Id chooses the tracked start, which also receives loadInstallerPkg
                    // and bundleKey; otherwise those two arguments are not used.
                    if (AdConfig.instance.flags.get(g8.Id) as Boolean) {
                        Utils.startActivityTracked(ctx, intent, loadInstallerPkg, bundleKey)
                    } else {
                        Utils.startActivity(ctx, intent)
                    }

                    // Callback and then listener(true) run only after the start call returns
                    // normally.
                    if (launchIntentCallback != null) {
                        launchIntentCallback.onLaunched()
                    }

                    if (resultListener != null) {
                        resultListener.onLaunchResult(true)
                    }
                    return true
                } catch (e: ActivityNotFoundException) {
                    // On ActivityNotFoundException the callback is skipped and the listener gets
                    // false; any other exception escapes to the caller.
                    AdLog.warn(e.message)
                    if (resultListener != null) {
                        resultListener.onLaunchResult(false)
                    }
                    return false
                }

            }
        }

        /**
         * Returns false without launching when intentData is null, the URL is empty or the
         * component name lacks a slash; otherwise returns what launchIntent returns.
         */
        @JvmStatic
        fun launchOverlayIntent(
            ctx: Context?,
            intentData: LaunchIntentData?,
            launchIntentCallback: LaunchCallback?,
            resultListener: LaunchResultListener?,
            loadInstallerPkg: cm?,
            bundleKey: String?,
        ): Boolean {
            if (intentData == null) {
                AdLog.warn("No intent data for launcher overlay.")
                return false
            } else {
                g8.a(ctx)
                val intent = intentData.intent
                // A ready-made intent is launched as is; url, mime type, package, component, flags
                // and custom tab settings are then all ignored.
                if (intent != null) {
                    return launchIntent(ctx, intent, launchIntentCallback, resultListener, intentData.launchViaUri, loadInstallerPkg, bundleKey)
                } else {
                    val intent2 = Intent()
                    val url = intentData.url
                    if (TextUtils.isEmpty(url)) {
                        AdLog.warn("Open GMSG did not contain a URL.")
                        return false
                    } else {
                        val mimeType = intentData.mimeType
                        // setDataAndType sets data and type together when a mime type exists;
                        // otherwise only the data URI is set.
                        if (!TextUtils.isEmpty(mimeType)) {
                            intent2.setDataAndType(Uri.parse(url), mimeType)
                        } else {
                            intent2.data = Uri.parse(url)
                        }

                        intent2.action = "android.intent.action.VIEW"
                        val packageName = intentData.packageName
                        if (!TextUtils.isEmpty(packageName)) {
                            intent2.setPackage(packageName)
                        }

                        val componentName = intentData.componentName
                        if (!TextUtils.isEmpty(componentName)) {
                            // Split at the first slash only, so a.b/a.b.Main yields package a.b
                            // and class a.b.Main; a name with no slash fails the launch.
                            val strArray = componentName.split("/".toRegex(), 2).toTypedArray()
                            if (strArray.size < 2) {
                                AdLog.warn("Could not parse component name from open GMSG: ".plus(componentName))
                                return false
                            }

                            intent2.setClassName(strArray[0], strArray[1])
                        }

                        val flags = intentData.flags
                        // Flags must be a decimal int string; if parsing fails flagValue stays 0,
                        // so addFlags adds nothing and the launch still goes ahead.
                        if (!TextUtils.isEmpty(flags)) {
                            var flagValue = 0

                            try {
                                flagValue = flags.toInt()
                            } catch (e: NumberFormatException) {
                                AdLog.warn("Could not parse intent flags.")
                            }

                            intent2.addFlags(flagValue)
                        }

                        val config = AdConfig.instance
                        // R4 takes precedence over Q4: when both are on, only the added flag and
                        // the opt-out extra apply.
                        if (config.flags.get(g8.R4) as Boolean) {
                            intent2.addFlags(268435456)
                            intent2.putExtra("android.support.customtabs.extra.user_opt_out", true)
                        } else if (config.flags.get(g8.Q4) as Boolean) {
                            Utils.addCustomTabsExtras(ctx, intent2)
                        }

                        // launchViaUri is passed as checkIsFile, so the built intent may still go
                        // through openUri rather than an activity start.
                        return launchIntent(ctx, intent2, launchIntentCallback, resultListener, intentData.launchViaUri, loadInstallerPkg, bundleKey)
                    }
                }
            }
        }

        /**
         * Extends a caret groupCount units back and reason units forward, widens that range over
         * every AtomicSpan it touches and deletes it in one batch edit. With listener true the
         * units are code points and a broken surrogate pair aborts with false; otherwise they are
         * UTF-16 chars. Returns true only when a deletion was performed.
         */
        @JvmStatic
        fun deleteSpanAroundCursor(
            cursor: BatchEditConnection,
            access: Editable?,
            groupCount: Int,
            reason: Int,
            listener: Boolean,
        ): Boolean {
            var align = false
            if (access != null && groupCount >= 0 && reason >= 0) {
                var value = Selection.getSelectionStart(access)
                var offset = Selection.getSelectionEnd(access)
                // Only a collapsed selection, a caret, qualifies; a selected range or a missing
                // selection returns false with no change.
                if (value != -1 && offset != -1 && value == offset) {
                    if (listener) {
                        // move back by groupCount code points; -1 on a broken surrogate pair
                        var remaining = Math.max(groupCount, 0)
                        if (value >= 0 && access.length >= value && remaining >= 0) {
                            var pendingLow = false
                            while (remaining != 0) {
                                value--
                                if (value < 0) {
                                    value = if (pendingLow) -1 else 0
                                    break
                                }

                                val ch = access[value]
                                if (pendingLow) {
                                    if (!Character.isHighSurrogate(ch)) {
                                        value = -1
                                        break
                                    }
                                    remaining--
                                    pendingLow = false
                                } else if (!Character.isSurrogate(ch)) {
                                    remaining--
                                } else if (Character.isHighSurrogate(ch)) {
                                    value = -1
                                    break
                                } else {
                                    pendingLow = true
                                }
                            }
                        } else {
                            value = -1
                        }

                        // move forward by reason code points; -1 on a broken surrogate pair
                        remaining = Math.max(reason, 0)
                        // Running off the end clamps to the text length unless a high surrogate is
                        // still unpaired; e.g. caret 2 before a pair at 2 and 3 with reason 1 ends
                        // at 4.
                        val length = access.length
                        if (offset >= 0 && length >= offset && remaining >= 0) {
                            var pendingHigh = false
                            while (remaining != 0) {
                                if (offset >= length) {
                                    offset = if (pendingHigh) -1 else length
                                    break
                                }

                                val ch = access[offset]
                                if (pendingHigh) {
                                    if (!Character.isLowSurrogate(ch)) {
                                        offset = -1
                                        break
                                    }
                                    remaining--
                                    offset++
                                    pendingHigh = false
                                } else if (!Character.isSurrogate(ch)) {
                                    remaining--
                                    offset++
                                } else if (Character.isLowSurrogate(ch)) {
                                    offset = -1
                                    break
                                } else {
                                    offset++
                                    pendingHigh = true
                                }
                            }
                        } else {
                            offset = -1
                        }

                        if (value == -1 || offset == -1) {
                            return false
                        }
                    } else {
                        // Counts UTF-16 units and clamps to the text bounds, so it may split a
                        // pair; e.g. caret 4 with groupCount 10 gives start 0.
                        value = Math.max(value - groupCount, 0)
                        offset = Math.min(offset + reason, access.length)
                    }

                    // With no AtomicSpan in the range nothing is deleted and false is returned,
                    // even though a range was computed.
                    val spans = access.getSpans(value, offset, AtomicSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        // widen the range so every touched span is removed whole
                        for (element in spans) {
                            val spanStart = access.getSpanStart(element)
                            val spanEnd = access.getSpanEnd(element)
                            value = Math.min(spanStart, value)
                            offset = Math.max(spanEnd, offset)
                        }

                        // Clamp after widening, then delete everything from start to end,
                        // including any plain text between the spans.
                        val start = Math.max(value, 0)
                        val end = Math.min(offset, access.length)
                        // Bracketing the delete in a batch edit lets the connection treat it as
                        // one edit.
                        cursor.beginBatchEdit()
                        access.delete(start, end)
                        cursor.endBatchEdit()
                        align = true
                    }
                }
            }

            return align
        }
    }

}
