package app.action

/**
 * The broadcast that asks the running tunnel service to stop.
 */
object ActivityHandler {
    /**
     * Sender and receiver must use this exact action string to match.
     */
    const val ACTION = "app.client.action.STOP_VPN"
}
