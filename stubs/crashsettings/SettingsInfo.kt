// Stand-in for firebase-crashlytics' internal SettingsRequest (the app's Crashlytics instance data).
package crashsettings

class SettingsInfo(@JvmField val instanceId: String?)
