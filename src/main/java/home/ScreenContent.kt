/*
 * Builds the main activity's Compose UI: a Material surface holding a NavHost with routes for the
 * splash, guide, home, settings and language screens. A single NavController is both given to
 * NavHost and provided through LocalNavigator, so the route lambdas and the screens move one back
 * stack.
 */
package home

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ads.Splash
import app.connect.HomeScreen
import app.guide.GuideScreen
import app.guide2.NavigateAction
import app.nav.LocalNavigator
import app.settings.LanguageSettingsScreen
import app.settings.SettingsScreen

/**
 * The Compose root of the main activity: "/" is the splash, which goes on to "/guide" or "/home" by
 * the guide:completed flag, and every screen reads the navigator from LocalNavigator.
 */
@Composable
fun ScreenContent(activity: ComponentActivity) {
    // Remembered across recompositions; a new controller on each recomposition would reset the
    // back stack to "/".
    val navigator = rememberNavController()
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {
            CompositionLocalProvider(LocalNavigator provides navigator) {
                NavHost(navigator, startDestination = "/") {
                    // The splash and the guide both finish through the same NavigateAction with
                    // kind 5.
                    composable("/") { Splash(onComplete = { NavigateAction(navigator, 5).invoke() }) }
                    composable("/guide") { GuideScreen(onFinished = { NavigateAction(navigator, 5).invoke() }) }
                    // viewModel() here is scoped to the /home back-stack entry, so the view model
                    // lives while /home stays on the stack.
                    composable("/home") { HomeScreen(viewModel(), onSettings = { navigator.navigate("/setting") }) }
                    composable("/setting") { SettingsScreen() }
                    composable("/language") { LanguageSettingsScreen() }
                }
            }
        }
    }
}
