package app.referrer

import kotlinx.serialization.Serializable

/** Install-referrer attribution from Play, saved as JSON under "attr:ins". */
@Serializable
data class RefInfo(
    val referrerUrl: String,
    val referrerClickTime: Long,
    val appInstallTime: Long,
    val instantExperienceLaunched: Boolean,
) {
    /**
     * Another name for referrerUrl; having no backing field, it is not serialized.
     */
    val what: String get() = referrerUrl
}
