/*
 * Flushes the wrapped pipeline from a suspending call.
 */
package app.core2

class PipelineFlushLambda(
    private val pipeline: Pipeline,
) {
    suspend fun run() {
        pipeline.flush()
    }
}
