package home

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.guide.GuideScreen
import app.guide2.NavigateAction
import app.nav.LocalNavigator
import app.settings.LanguageSettingsScreen
import app.settings.SettingsScreen

/**
 * The Compose root of the main activity: "/" goes on to "/guide" or "/home" by the guide:completed
 * flag, and every screen reads the navigator from LocalNavigator.
 */
@Composable
fun ScreenContent(activity: ComponentActivity) {
    val navigator = rememberNavController()
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {
            CompositionLocalProvider(LocalNavigator provides navigator) {
                NavHost(navigator, startDestination = "/") {
                    composable("/") {
                        LaunchedEffect(Unit) { NavigateAction(navigator, 5).invoke() }
                    }
                    composable("/guide") { GuideScreen(onFinished = { NavigateAction(navigator, 5).invoke() }) }
                    composable("/home") { RouteName("/home") }
                    composable("/setting") { SettingsScreen() }
                    composable("/language") { LanguageSettingsScreen() }
                }
            }
        }
    }
}

// Stands for a screen whose files are not in the build yet.
@Composable
private fun RouteName(route: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(route) }
}
