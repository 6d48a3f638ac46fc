/*
 * Builds the settings menu as a column of tappable rows inside a scaffold with a centred title and
 * back arrow, a scaffold the language screen uses as well. Each row is an icon, a title, a
 * trailing arrow and a divider underneath. Each row's lambda decides what a tap does: push the
 * language route, open a document through ContextActions, show the rating dialog, or finish the
 * hosting activity. The rating dialog hangs on a remembered boolean that the rate row sets and
 * both dialog callbacks clear. findActivity walks the context's wrapper chain to find the activity
 * to finish.
 */
package app.settings

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.nav.LocalNavigator
import app.paywall.ContextActions
import app.rating.ReviewPromptViewModel
import app.review.ReviewPromptDialog

/**
 * Route "/setting": version, language, terms of use, privacy policy, the rating prompt and exit (the
 * rows of the hand-lowered app.consent.AgreementScreen that this job needs).
 */
@Composable
fun SettingsScreen(reviewViewModel: ReviewPromptViewModel = viewModel()) {
    // The navigator and context are read once per composition and captured by the row lambdas
    // below.
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    // remember keeps the flag across recompositions but not across activity recreation. A
    // configuration change therefore drops an open rating dialog.
    var showReview by remember { mutableStateOf(false) }
    SettingsScaffold(stringResource(R.string.settings_title), onBack = { navigator.popBackStack() }) {
        Column(Modifier.fillMaxSize()) {
            // The version row (AgreementScreen's first row) shows the installed version name.
            val version = remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty() }
            // The version string computed above becomes empty when versionName is null. The empty
            // lambda makes this row do nothing on tap apart from its ripple.
            SettingsRow(Icons.Filled.Settings, stringResource(R.string.settings_version, version)) {}
            // Pushes the "/language" route, the route named in LanguageSettingsScreen's doc.
            SettingsRow(Icons.AutoMirrored.Filled.List, stringResource(R.string.language_title)) {
                navigator.navigate("/language")
            }
            // Kind 1 opens the agreement and kind 0 the privacy policy, both in WebViewActivity.
            SettingsRow(Icons.Filled.Info, stringResource(R.string.a6_user_agreement)) {
                // Each tap builds a fresh ContextActions from the current context and invokes it
                // at once, so nothing is kept between taps.
                ContextActions(context, 1).invoke()
            }
            SettingsRow(Icons.Filled.Lock, stringResource(R.string.a6_privacy_policy)) {
                ContextActions(context, 0).invoke()
            }
            // This only sets the flag; the dialog itself is composed after the scaffold, further
            // down.
            SettingsRow(Icons.Filled.Star, stringResource(R.string.settings_rate)) { showReview = true }
            SettingsRow(Icons.AutoMirrored.Filled.ExitToApp, stringResource(R.string.settings_exit)) {
                // If no activity is found in the wrapper chain, the tap has no effect.
                findActivity(context)?.finish()
            }
        }
    }
    // The rating dialog; closing it or committing a rating both hide it.
    if (showReview) {
        // Both callbacks only clear the flag. This screen does nothing with a committed rating
        // beyond hiding the dialog.
        ReviewPromptDialog(reviewViewModel, onDismiss = { showReview = false }, onResult = { showReview = false })
    }
}

// Unwraps the context to its hosting activity, if any.
private fun findActivity(context: Context): Activity? {
    // The loop follows baseContext links. It returns the first Activity it meets, and it stops
    // with null at an Application or Service or at any context that is not a ContextWrapper.
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is Application || current is Service) break
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

@Composable
private fun SettingsRow(icon: ImageVector, title: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row is the touch target. The divider
    // after the Row sits outside the clickable area.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null)
        Spacer(Modifier.width(16.dp))
        // weight(1f) pushes the trailing arrow to the right edge whatever the title's length.
        Text(title, modifier = Modifier.weight(1f))
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }
    HorizontalDivider()
}

/** A screen with a centred title and a back arrow (ComposeHelpers.LabelledIconButton). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingsScaffold(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    // The Scaffold's inner padding goes on a Column around content, so content starts below the
    // top bar. Several children passed by a caller stack vertically.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // With a null contentDescription, the back arrow has no accessibility
                        // label.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding: PaddingValues ->
        Column(Modifier.padding(padding)) { content() }
    }
}
