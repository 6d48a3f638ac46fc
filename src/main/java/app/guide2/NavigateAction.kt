package app.guide2

import android.content.SharedPreferences

import androidx.navigation.NavHostController

import app.prefs.AppPreferences

import kotlin.Unit

class NavigateAction(@JvmField val controller: NavHostController, @JvmField val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Indices 0 and 2 both go back, and 1 and 4 both open /setting; the index only picks which
        // action is used.
        when (index) {
            0 -> {
                controller.popBackStack()
            }

            1 -> {
                controller.navigate("/setting")
            }

            2 -> {
                controller.popBackStack()
            }

            3 -> {
                controller.navigate("/language")
            }

            4 -> {
                controller.navigate("/setting")
            }

            5 -> {
                val source = AppPreferences.instance
                // Throws if the preferences have not been initialised yet.
                val preferences: SharedPreferences = source.preferences!!
                // Completed guides go straight to home. Otherwise the guide opens, and in both
                // cases the current screen is replaced, not pushed.
                if (preferences.getBoolean("guide:completed", false)) {
                    controller.replaceWith("/home")
                } else {
                    controller.replaceWith("/guide")
                }
            }

            else -> {
                controller.replaceWith("/home")
            }
        }
        return Unit
    }
}

// Opens the route in place of the current screen: the current entry leaves the back stack.
private fun NavHostController.replaceWith(route: String) {
    val current = currentDestination?.id
    navigate(route) {
        if (current != null) popUpTo(current) { inclusive = true }
    }
}
