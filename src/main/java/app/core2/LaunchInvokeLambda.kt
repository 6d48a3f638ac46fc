/*
 * Builds an ActionRequest from the request value and hands it, with the pipeline, to the stored
 * suspending action.
 */
package app.core2

import app.ads.analytics.ActionRequest
import app.input.RequestInfo

internal class LaunchInvokeLambda(
    private val action: suspend (Pipeline, ActionRequest) -> Unit,
    private val pipeline: Pipeline,
    private val request: RequestInfo,
) {
    suspend fun run() {
        val actionRequest = ActionRequest(request.value)
        action.invoke(pipeline, actionRequest)
    }
}
