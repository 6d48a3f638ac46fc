/*
 * Waits for the job to complete, then flushes the pipeline.
 */
package app.core2

import kotlinx.coroutines.Job

class JoinAndAwaitLambda(
    private val job: Job,
    private val pipeline: Pipeline,
) {
    suspend fun run() {
        job.join()
        pipeline.flush()
    }
}
