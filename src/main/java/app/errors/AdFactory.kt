package app.errors

/** The failure of an ad placement, carrying the ad error's message. */
class AdFactory(message: String?) : Exception(message)
