package app.selection

/**
 * How a core query may be answered: Default takes what the core holds, Refresh asks it to look
 * again first.
 */
enum class RequestPolicy {
    Default,
    /**
     * StatusBinder.getString runs the health checks before reading the group.
     */
    Refresh
}
