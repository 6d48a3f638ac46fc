package app.billing

import kotlinx.coroutines.flow.first

// Suspends until the billing client reports a connection.
suspend fun observeBillingConnection(): Boolean {
    // Returns at the first true value, so later disconnects are not observed; it never returns
    // false.
    BillingConnection.connected.first { it }
    return true
}
