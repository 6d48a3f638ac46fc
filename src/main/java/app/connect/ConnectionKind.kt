package app.connect

/**
 * The tunnel service's connection as the home screen sees it: not known yet (no binder), running,
 * or stopped.
 */
enum class ConnectionKind {
    /**
     * Unknown wins over the connected flag, and the status text then reads "Prepare".
     */
    Unknown,
    Connected,
    Disconnected
}
