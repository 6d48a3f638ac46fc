package service.remote

/** Told the progress of a running task. */
interface ProgressListener {
    /**
     * The meaning and range of i are set by whoever reports it.
     */
    fun onProgress(i: Int)
}
