package app.access

import app.service2.ConfigStore
import kotlinx.coroutines.flow.Flow

/**
 * Whether the user has paid access to the locked nodes: the premium flag that purchases and
 * restores store in ConfigStore (the same flag PaywallViewModel.isPremium reads).
 */
object AccessRepository {
    /**
     * Emits whatever ConfigStore's premium flag emits, with no separate check.
     */
    fun verifiedFlow(): Flow<Boolean> = ConfigStore.premiumFlow()
}
