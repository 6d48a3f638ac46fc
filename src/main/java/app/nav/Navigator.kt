package app.nav

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/** The app's navigator, provided by the root composable to every screen. */
val LocalNavigator = staticCompositionLocalOf<NavHostController> { error("no navigator") }

// Opens route in place of the current screen, so back does not return to it.
fun NavController.replaceWith(route: String) {
    // Falls back to the graph id when nothing is shown yet, so popUpTo still has a target.
    val current = currentDestination?.id ?: graph.id
    // inclusive also pops the current screen.
    navigate(route) { popUpTo(current) { inclusive = true } }
}
