package app.guide2

import android.content.SharedPreferences

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

import app.guide.LanguageItem

import app.prefs.AppPreferences

class LanguageViewModel : ViewModel() {

    @JvmField
    val languages: List<LanguageItem> = LanguageItem.LANGUAGES + listOf(
        LanguageItem("auto", "System", 2131755169)
    )

    @JvmField
    val selectedLanguage: MutableStateFlow<LanguageItem>

    init {
        var savedLang = "auto"
        val source = AppPreferences.instance
        val preferences: SharedPreferences = source.preferences!!
        // A missing key defaults to "en" and not "auto"; only a stored blank value becomes "auto".
        val stored = preferences.getString("guide:language", "en")!!
        // A blank stored value falls back to "auto".
        if (!stored.isBlank()) {
            savedLang = stored
        }

        val l = languages.firstOrNull { it.code == savedLang }

        // A saved code that is not in the list falls back to the first language.
        selectedLanguage = MutableStateFlow(l ?: languages.first())
    }

    /** What the language list shows: every language, the selected one, and whether a banner sits below. */
    data class UiState(val languages: ArrayList<LanguageItem>, val selected: LanguageItem, val showBanner: Boolean)

    val uiState: StateFlow<UiState> = selectedLanguage
        .map { UiState(ArrayList(languages), it, true) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, UiState(ArrayList(languages), selectedLanguage.value, true))

    /** Marks a language as chosen without storing it; confirm stores it. */
    fun select(item: LanguageItem) {
        selectedLanguage.value = item
    }

    /** Stores the selected language as guide:language and applies it, then moves on. */
    fun confirm(onNext: () -> Unit) {
        setSelectedLanguage(selectedLanguage.value.code)
        onNext()
    }

    /**
     * Selects the language with this code, stores it as guide:language (read by LocaleActivity at
     * start) and applies it to the app now: "auto" clears the app's own locale.
     */
    fun setSelectedLanguage(code: String) {
        languages.firstOrNull { it.code == code }?.let { selectedLanguage.value = it }
        AppPreferences.instance.preferences!!.edit().putString("guide:language", code).apply()
        AppCompatDelegate.setApplicationLocales(
            if (code.isBlank() || code == "auto") LocaleListCompat.getEmptyLocaleList()
            else LocaleListCompat.forLanguageTags(code)
        )
    }
}
