package app.guide2

import android.content.SharedPreferences

import navigation.Navigator

import prefs.AppPreferences

import store.StoreHolder

import kotlin.Unit

class NavigateAction(@JvmField val controller: Navigator, @JvmField val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Indices 0 and 2 both go back, and 1 and 4 both open /setting; the index only picks which
        // action is used.
        when (index) {
            0 -> {
                controller.goBack()
            }

            1 -> {
                Navigator.open(controller, "/setting")
            }

            2 -> {
                controller.goBack()
            }

            3 -> {
                Navigator.open(controller, "/language")
            }

            4 -> {
                Navigator.open(controller, "/setting")
            }

            5 -> {
                val source = StoreHolder.lazyStore
                // Throws if the preferences have not been initialised yet.
                val preferences: SharedPreferences = AppPreferences.get().preferences!!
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
