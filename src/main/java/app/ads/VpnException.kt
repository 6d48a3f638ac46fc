package app.ads

/**
 * A connect or disconnect that cannot run yet (service or profile not ready); its message is shown
 * to the user.
 */
class VpnException(message: String) : Exception(message)
