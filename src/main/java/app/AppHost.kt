package app

/** The host the ad config is applied for: the Application. */
typealias AppHost = android.app.Application
