/*
 * Performs the home screen's startup work: switches the status bar to dark icons, stores a
 * first-start time and an end-of-day deadline in preferences, starts the limit reset and guarded
 * init jobs on the view model's scope, logs the home opening with its connection state and opens
 * the first-launch paywall once. The context must be a ComponentActivity, since run casts it to
 * one.
 */
package app.connect

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.paywall.PaywallViewModel
import app.prefs.AppPreferences
import app.state.isConnected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class HomeScreenStartup(
    private val appContext: Context,
    private val scope: MainViewModel,
    private val analyticsLogger: PaywallViewModel,
    private val connectState: State<VpUiState>,
) {

    suspend fun run() {
        val activity = appContext as ComponentActivity
        val window = activity.window
        val decorView = window.decorView
        WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = true

        val existing = AppPreferences.instance.startedAt()
        // A stored start of 1000 ms or less counts as no start yet, so both keys are written;
        // Calendar fields 11 to 14 (hour of day, minute, second, millisecond) move the deadline to
        // 23:59:59.999 local time, so a start at 10:15 gives a deadline at the end of that same
        // day.
        if (existing <= 1000L) {
            val now = System.currentTimeMillis()
            AppPreferences.instance.prefs!!.edit().putLong("start:at", now).apply()
            AppPreferences.instance.prefs!!.edit().putLong(
                "nubarrier:at",
                Calendar.getInstance().apply {
                    timeInMillis = now
                    set(11, 23)
                    set(12, 59)
                    set(13, 59)
                    set(14, 999)
                }.timeInMillis,
            ).apply()
        } else if (AppPreferences.instance.prefs!!.getLong("nubarrier:at", 0L) == 0L) {
            // An older install with a start but no deadline gets one derived from the stored
            // start, not from now.
            AppPreferences.instance.prefs!!.edit().putLong(
                "nubarrier:at",
                Calendar.getInstance().apply {
                    timeInMillis = existing
                    set(11, 23)
                    set(12, 59)
                    set(13, 59)
                    set(14, 999)
                }.timeInMillis,
            ).apply()
        }

        scope.viewModelScope.launch {
            ResetLimitTask().run()
        }

        scope.viewModelScope.launch(Dispatchers.IO) {
            guardedInitJob(scope)
        }

        val cs = if (isConnected(connectState.value)) "yes" else "no"
        Analytics.logEvent("open_home", mapOf("connect_state" to cs))

        // The flag is written before showPaywall so the first-launch paywall opens only once, and
        // only after the guide is completed.
        if (!AppPreferences.instance.prefs!!.getBoolean("guide:purchase_shown", false) && AppPreferences.instance.prefs!!.getBoolean("guide:completed", false)) {
            AppPreferences.instance.prefs!!.edit().putBoolean("guide:purchase_shown", true).apply()
            analyticsLogger.showPaywall("first_launch")
        }
    }
}

/** Runs [HomeScreenStartup] once, on the home screen's first composition. */
@Composable
fun HomeScreenStartupEffect(paywall: PaywallViewModel, connectState: State<VpUiState>) {
    val context = LocalContext.current
    val main: MainViewModel = viewModel()
    LaunchedEffect(Unit) { HomeScreenStartup(context, main, paywall, connectState).run() }
}
