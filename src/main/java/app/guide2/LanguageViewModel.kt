package app.guide2

import android.content.SharedPreferences

import androidx.lifecycle.c0_2

import flow.MutableValueFlow
import flow.ValueFlows

import app.guide.LanguageItem

import prefs.AppPreferences

import store.StoreHolder

class LanguageViewModel : c0_2() {

    @JvmField
    val languages: List<LanguageItem> = LanguageItem.LANGUAGES + listOf(
        LanguageItem("auto", "System", 2131755169)
    )

    @JvmField
    val selectedLanguage: MutableValueFlow

    init {
        var savedLang = "auto"
        val source = StoreHolder.lazyStore
        val preferences: SharedPreferences = AppPreferences.get().preferences!!
        // A missing key defaults to "en" and not "auto"; only a stored blank value becomes "auto".
        val stored = preferences.getString("guide:language", "en")!!
        // A blank stored value falls back to "auto".
        if (!stored.isBlank()) {
            savedLang = stored
        }

        val l = languages.firstOrNull { it.code == savedLang }

        // A saved code that is not in the list falls back to the first language.
        selectedLanguage = ValueFlows.of(l ?: languages.first())
    }
}
