/*
 * Decides whether the device runs Android 13 (Tiramisu) or a preview build at or past it. On first
 * access it also queries several SDK extension versions and discards the results.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions

object SdkVersionCheck {

    fun isAtLeastTiramisu(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true
        // Below API 32 no build can be a Tiramisu preview. At 32, a release build ("REL") is not
        // one.
        if (Build.VERSION.SDK_INT < 32) return false
        val current = Build.VERSION.CODENAME
        if ("REL" == current) return false

        // Preview builds: compare the codename with Tiramisu.
        val currentUpper = current.uppercase()
        val codenameMapped = if ("BAKLAVA" == currentUpper) 0 else null
        val tiramisuMapped = if ("BAKLAVA" == "Tiramisu".uppercase()) 0 else null

        if (codenameMapped != null && tiramisuMapped != null) {
            return codenameMapped >= tiramisuMapped
        }
        if (codenameMapped == null && tiramisuMapped == null) {
            // With neither codename mapped, names compare alphabetically, e.g. "UPSIDEDOWNCAKE"
            // sorts after "TIRAMISU" and counts as at least Tiramisu.
            return currentUpper.compareTo("Tiramisu".uppercase()) >= 0
        }
        // A mapped codename against an unmapped Tiramisu gives true, so a "BAKLAVA" preview
        // counts.
        return codenameMapped != null && tiramisuMapped == null
    }

    /**
     * SdkExtensions exists only from API 30 (R), so each query is guarded by that level.
     */
    init {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (sdk >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(31)
        }
        if (sdk >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(33)
        }
        if (sdk >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(1_000_000)
        }
    }
}
