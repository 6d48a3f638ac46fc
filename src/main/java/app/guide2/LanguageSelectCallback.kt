/*
 * Handles a language picked in the list.
 */
package app.guide2

import app.guide.LanguageItem

import kotlin.Unit

class LanguageSelectCallback(@JvmField val viewModel: LanguageViewModel, @JvmField val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val it = p1 as LanguageItem
        // Index 0 also stores the code and applies the locale through setSelectedLanguage; any
        // other index only changes the in-memory selection.
        when (index) {
            0 -> {
                viewModel.selectedLanguage.value = it
                viewModel.setSelectedLanguage(it.code)
                return Unit
            }
            else -> {
                viewModel.selectedLanguage.value = it
                return Unit
            }
        }
    }
}
