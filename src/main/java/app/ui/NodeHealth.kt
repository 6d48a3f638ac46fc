package app.ui

/**
 * Health of a node from the core's latency probe, best first; CHECKING until a probe answers.
 */
enum class NodeHealth {
    /**
     * The values after CHECKING run from best to worst, so the ordinal rises as health falls.
     */
    CHECKING,
    VERY_GOOD,
    GOOD,
    MIDDLE,
    LOW,
    TERRIBLE
}
