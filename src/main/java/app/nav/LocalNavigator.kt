package app.nav

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

/** The app's navigator, provided by the root composable to every screen. */
val LocalNavigator = staticCompositionLocalOf<NavHostController> { error("no navigator") }
