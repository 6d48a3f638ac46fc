package app.core

import android.Manifest
import android.app.LocaleManager
import android.os.Build
import android.os.Bundle
import android.os.LocaleList

import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.graphics.toArgb
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.lifecycleScope

import app.connection.NotificationPermissionCoroutine
import app.encoding.ParcelEncoder
import app.logging.AppLog
import app.prefs.AppPreferences

import home.ScreenContent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import theme.ThemeColors

class LocaleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Locale must be applied before super.onCreate so the activity's resources pick it up.
        applyLocale()
        val barColor = ThemeColors.barColor
        // Edge-to-edge bars are set up before super.onCreate, using the same colour for both bar
        // styles.
        enableEdgeToEdge(SystemBarStyle.auto(barColor.toArgb(), barColor.toArgb()))
        super.onCreate(savedInstanceState)
        setContent { ScreenContent(this) }
        val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            AppLog.log("perm", "notification permission granted: $it")
        }
        lifecycleScope.launch(Dispatchers.IO, block = NotificationPermissionCoroutine(application as MainApplication) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        })
        ParcelEncoder(this)
    }

    private fun applyLocale() {
        val language =
            AppPreferences.instance.prefs!!.getString("guide:language", "en")!!
        // Blank or "auto" clears any app-specific locale so the system locale applies.
        if (language.isBlank() || language == "auto") {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
            // LocaleManager exists only from API 33; failures there are ignored and the delegate
            // setting still holds.
            if (Build.VERSION.SDK_INT >= 33) runCatching {
                AppContainer.get().getSystemService(LocaleManager::class.java)
                    .applicationLocales = LocaleList.getEmptyLocaleList()
            }
            AppLog.log("Locale", "apply: auto")
        } else {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))
            if (Build.VERSION.SDK_INT >= 33) runCatching {
                AppContainer.get().getSystemService(LocaleManager::class.java)
                    .applicationLocales = LocaleList.forLanguageTags(language)
            }
            AppLog.log("Locale", "apply: $language")
        }
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }
}
