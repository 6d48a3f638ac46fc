package app.core

import android.app.LocaleManager
import android.os.Build
import android.os.Bundle
import android.os.LocaleList

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.X_2
import androidx.lifecycle.W_2

import appcontext.AppHolder

import common.AppContext
import common.LocaleDelegate

import compose.ContentHost

import composable.ComposableBlock

import coroutines.CoroutineLauncher
import coroutines.IoDispatchers

import edge.SystemBars

import graphics.Brush

import helpers.ActivityHelper

import home.LauncherTask
import home.ScreenContent

import locale.LocaleSet

import logging.AppLog

import results.ResultCallbacks

import screen.BarStyleFactory

import theme.ThemeColors

import util.ActivityWatcher

class LocaleActivity : AppCompatActivity() {
    val helper = ActivityHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Locale must be applied before super.onCreate so the activity's resources pick it up.
        applyLocale()
        val barColor = ThemeColors.barColor
        // Edge-to-edge bars are set up before super.onCreate, using the same colour for both bar
        // styles.
        SystemBars.enable(this, BarStyleFactory.create(Brush.toArgb(barColor), Brush.toArgb(barColor)))
        super.onCreate(savedInstanceState)
        ContentHost.setContent(this, ComposableBlock(972573101, ScreenContent(this, 2), true))
        val launcher = registerForActivityResult(X_2(2), ResultCallbacks(29))
        CoroutineLauncher.launch(W_2.f(this), IoDispatchers.background, LauncherTask(this, launcher, null), 2)
        ActivityWatcher(this)
    }

    private fun applyLocale() {
        val language =
            AppContext.settingsPrefs().prefs!!.getString("guide:language", "en")!!
        // Blank or "auto" clears any app-specific locale so the system locale applies.
        if (language.isBlank() || language == "auto") {
            LocaleDelegate.setLocales(LocaleSet.empty)
            // LocaleManager exists only from API 33; failures there are ignored and the delegate
            // setting still holds.
            if (Build.VERSION.SDK_INT >= 33) runCatching {
                AppHolder.get().getSystemService(LocaleManager::class.java)
                    .applicationLocales = LocaleList.getEmptyLocaleList()
            }
            AppLog.log("Locale", "apply: auto")
        } else {
            LocaleDelegate.setLocales(LocaleSet.forLanguageTags(language))
            if (Build.VERSION.SDK_INT >= 33) runCatching {
                AppHolder.get().getSystemService(LocaleManager::class.java)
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
