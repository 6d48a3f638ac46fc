package app.model

/**
 * One credit offer or reward item: its id (logged under "what"), whether it has been completed and
 * whether its reward has been claimed. The reward badge counts items completed but not claimed.
 */
class CreditItem(
    val id: String,
    val isCompleted: Boolean = false,
    val isClaimed: Boolean = false,
)
