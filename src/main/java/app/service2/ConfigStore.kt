package app.service2

import app.core.AppContainer
import app.encoding.ModalContainer
import app.helpers.ComposeHelpers
import app.storage.DataStoreHolder
import com.google.android.gms.internal.ads.U3_2
import data.flow.ForwardingDataFlow

object ConfigStore {
    val store = U3_2(this)

    @JvmName(name = "readString")
    fun dataStorePlus(key: String): String {
        val application = AppContainer.application()
        return ModalContainer.resolve(application, key)
    }

    @JvmName(name = "getDataStore")
    fun readCount(): ForwardingDataFlow {
        val value = DataStoreHolder.dataStore
        return value!!
    }

    /**
     * Each call builds a new flow over the current data store.
     */
    fun watchRemaining(): SettingsFlow {
        val dataAsFlow = readCount().delegate.data
        return SettingsFlow(dataAsFlow, this, 6)
    }

    fun watchRetryDelay(): SettingsFlow {
        val dataAsFlow = readCount().delegate.data
        return SettingsFlow(dataAsFlow, this, 3)
    }

    fun watchEnabled(): SettingsFlow {
        val dataAsFlow = readCount().delegate.data
        return SettingsFlow(dataAsFlow, this, 9)
    }

    suspend fun setEnabled(v: Boolean) {
        ComposeHelpers.collectWithHandler(readCount(), RecordFlagAction(this, v, null))
    }
}
