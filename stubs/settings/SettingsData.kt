// Stands in for firebase-crashlytics' Settings (the app settings a report send waits for).
package settings

class SettingsData(@JvmField val expiresAt: Long = 0L)
