/*
 * Wraps the request's value in an ActionRequest and passes it, together with the pipeline, to the
 * stored suspending invoker.
 */
package app.core2

import app.ads.analytics.ActionRequest
import app.input.RequestInfo

internal class DispatchInvokeLambda(
    private val invoker: suspend (Pipeline, ActionRequest) -> Unit,
    private val pipeline: Pipeline,
    private val request: RequestInfo,
) {
    suspend fun run() {
        val actionRequest = ActionRequest(request.value)
        invoker.invoke(pipeline, actionRequest)
    }
}
