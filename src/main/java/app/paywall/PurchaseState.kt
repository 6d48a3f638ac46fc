package app.paywall

/** The paywall UI state (PaywallViewModel.uiState); UiState is its other name. */
abstract class PurchaseState

/**
 * The same type under another name. PurchaseState is not sealed, so a when over it needs an else
 * branch.
 */
typealias UiState = PurchaseState

/** The paywall was not opened yet; the first open loads the products. */
object EmptyState : PurchaseState() {
    override fun toString(): String = "Empty"
}

/** Products are being queried, or purchases restored. */
object LoadingState : PurchaseState() {
    override fun toString(): String = "Loading"
}

/** Products are loaded; a plan can be bought. */
object IdleState : PurchaseState() {
    override fun toString(): String = "Idle"
}
