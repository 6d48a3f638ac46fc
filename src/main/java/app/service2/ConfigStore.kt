package app.service2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.core.AppContainer
import app.encoding.ModalContainer
import app.storage.DataStoreHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** ConfigStore is also called Provider (app.tasks, ScheduleTask). */
typealias Provider = ConfigStore

object ConfigStore {
    val store = StoreKeys(this)

    @JvmName(name = "readString")
    fun dataStorePlus(key: String): String {
        val application = AppContainer.application()
        return ModalContainer.resolve(application, key)
    }

    @JvmName(name = "getDataStore")
    fun readCount(): DataStore<Preferences> {
        val value = DataStoreHolder.dataStore
        return value!!
    }

    /**
     * Each call builds a new flow over the current data store.
     */
    fun watchRemaining(): SettingsFlow {
        val dataAsFlow = readCount().data
        return SettingsFlow(dataAsFlow, this, 6)
    }

    fun watchRetryDelay(): SettingsFlow {
        val dataAsFlow = readCount().data
        return SettingsFlow(dataAsFlow, this, 3)
    }

    fun watchEnabled(): SettingsFlow {
        val dataAsFlow = readCount().data
        return SettingsFlow(dataAsFlow, this, 9)
    }

    suspend fun setEnabled(v: Boolean) {
        readCount().edit { it[store.f] = if (v) 1 else 0 }
    }

    val instance: ConfigStore get() = this
    val keys: StoreKeys get() = store

    fun dataStore(): DataStore<Preferences> = readCount()

    fun preferences(): DataStoreHolder = DataStoreHolder

    private fun long(caseIndex: Int): Flow<Long> =
        SettingsFlow(readCount().data, this, caseIndex).map { (it as Number).toLong() }

    /** The premium flag (kind 9); premium users are not charged for connected time. */
    fun premiumFlow(): Flow<Boolean> = SettingsFlow(readCount().data, this, 9).map { it as Boolean }

    fun vipFlow(): Flow<Boolean> = premiumFlow()

    fun unlimitedFlow(): Flow<Boolean> = premiumFlow()

    suspend fun setPremium(v: Boolean) = setEnabled(v)

    suspend fun updatePurchased(v: Boolean) = setEnabled(v)

    fun storedValueFlow(): Flow<Int> = premiumFlow().map { if (it) 1 else 0 }

    fun resetAtFlow(): Flow<Long> = long(2)

    fun connectedAtFlow(): Flow<Long> = long(8)

    fun accumFlow(): Flow<Long> = long(4)

    fun additionalFlow(): Flow<Long> = long(5)

    fun creditInCycleFlow(): Flow<Long> = long(7)

    fun remainingFlow(): Flow<Long> = long(6)

    fun primaryDurationFlow(): Flow<Long> = remainingFlow()

    fun extraDurationFlow(): Flow<Long> = additionalFlow()

    fun lastReminderFlow(): Flow<Long> = long(1)

    /** Records that the purchase reminder was shown now; shouldShowReminder waits reminder_interval from it. */
    suspend fun recordReminderShown() {
        readCount().edit { it[store.k] = System.currentTimeMillis() }
    }

    /** Rewarded time goes to the additional credits. */
    suspend fun addDuration(duration: Long) {
        if (duration > 0L) readCount().edit { it[store.e] = (it[store.e] ?: 0L) + duration }
    }

    /** The credit that each reset of the cycle grants (s). */
    suspend fun recordCount(n: Long) {
        readCount().edit { it[store.g] = n }
    }

    /** Stores when the scheduled refill runs. */
    suspend fun applyPeriod(nextResetAt: Long) {
        readCount().edit { it[store.h] = nextResetAt }
    }

    /** A connect after the last reset is recorded (when > 0) with the sync time. */
    fun RecordEndAction(startTime: Long, endTime: Long): suspend (MutablePreferences) -> Unit = {
        if (startTime > 0L) it[store.c] = startTime
        it[store.lastEnd] = endTime
    }

    fun IncrementCounterAction(): suspend (MutablePreferences) -> Unit = {
        it[store.j] = (it[store.j] ?: 0) + 1
    }

    /** A new cycle: reset time now, no connect yet, the cycle credit and the additional credits. */
    fun ResetSessionAction(now: Long, creditInCycle: Long, additional: Long): suspend (MutablePreferences) -> Unit = {
        it[store.a] = now
        it[store.c] = 0L
        it[store.i] = creditInCycle
        it[store.e] = additional
    }

    fun AddAccumAction(accum: Long, remaining: Long, additional: Long): suspend (MutablePreferences) -> Unit = {
        it[store.d] = accum
        it[store.i] = remaining
        it[store.e] = additional
    }
}
