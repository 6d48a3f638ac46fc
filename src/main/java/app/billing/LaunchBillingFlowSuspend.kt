/*
 * Launches the Play billing screen with prepared params. Success means only that the flow opened.
 * A rejected launch is published to PurchaseManager.connectionState as a BillingError and returned
 * as a failure.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

suspend fun launchBillingFlowSuspend(
    activity: Activity,
    params: BillingFlowParams,
): Result<Unit> {
    val client = BillingConnection.getClient()
    val billingResult = client.launchBillingFlow(activity, params)
    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {

        PurchaseManager.connectionState.value =
            BillingError(
                message = billingResult.debugMessage,
                code = billingResult.responseCode,
            )

        return Result.failure(
            Exception(billingResult.debugMessage),
        )
    }

    return Result.success(Unit)
}
