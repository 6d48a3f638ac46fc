package app.credit

/**
 * The guide / credit pager's state is Compose foundation's PagerState.
 */
typealias CreditStore = androidx.compose.foundation.pager.PagerState
