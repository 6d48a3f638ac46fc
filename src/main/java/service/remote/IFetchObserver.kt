package service.remote

import model.FetchStatus

/**
 * Receives the progress of a profile fetch (binder descriptor
 * "com.github.kr328.clash.service.remote.IFetchObserver", code 1).
 */
interface IFetchObserver {
    /**
     * ProfileStore reports 0 of 1 before committing and 1 of 1 after.
     */
    fun reportStatus(status: FetchStatus)
}
