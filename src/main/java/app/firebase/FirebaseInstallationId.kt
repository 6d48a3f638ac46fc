/*
 * Pairs a nullable fid with a nullable authToken as plain data.
 */
package app.firebase

internal data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?,
)
