package service.remote

import model.LogMessage

/**
 * Receives the Clash core's log lines (binder descriptor
 * "com.github.kr328.clash.service.remote.ILogObserver", code 1).
 */
interface ILogObserver {
    /**
     * Called with each log line of the Clash core, one per call.
     */
    fun onLog(log: LogMessage)
}
