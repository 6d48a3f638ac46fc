package app.billing

/**
 * What the purchase flow last reported. PurchaseManager.purchaseState (connectionState) holds it and
 * the paywall and tracking collectors react to it.
 */
sealed class PurchaseResult

/** Nothing has happened yet. */
object InitialPurchaseState : PurchaseResult()

/** The purchase screen is being opened. */
object ProductFlowLoading : PurchaseResult()

/** The user closed the purchase screen, or the purchase ended in an unknown state. */
object PurchaseCanceled : PurchaseResult()

/** Play reports the purchase as pending (payment not completed yet). */
object PurchasePending : PurchaseResult()

/** The paywall was reset and no flow is running. */
object DisconnectedState : PurchaseResult()

/** The purchase sheet was closed while a purchase is being acknowledged. */
object Acknowledging : PurchaseResult()
