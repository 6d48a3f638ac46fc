/*
 * Supplies two composable bodies in one lambda object, chosen by index: 0 lays out the language
 * picker inside the given inner padding, and any other index sizes and centres a circular profile
 * image within the box constraints. The fields density, onSelect and state hold different types
 * per branch: a LanguageViewModel, ConsentManager and ValueState for index 0, otherwise a Density,
 * ProfileViewModel and ResultLauncher. Whoever builds it must match the index to these types.
 */
package app.guide2

import consent.ConsentManager

import draw.Clip

import launchers.ResultLauncher

import layout.BoxScopeImpl
import layout.ConstraintsScope
import layout.LayoutModifiers
import layout.Padding
import layout.PaddingValues

import app.guide.LanguageItem

import app.connect.ProfileViewModel

import runtime.Composer
import runtime.Composers
import runtime.ValueState

import screens.LanguagePicker

import shapes.Shapes

import ui.Alignment
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier

import units.Constraints
import units.Density

import widgets.ProfileImage

import kotlin.Unit

class GuideContentLambda(
    @JvmField val density: Any?,
    @JvmField val onSelect: Any?,
    @JvmField val state: Any?,
    @JvmField val index: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // If the caller leaves the padding's change bits (mask 6) clear, the composer
                // decides and sets 4 for changed or 2 for same. With flags 16, unchanged padding
                // gives dirty 18, which matches the skip test below; changed padding gives 20,
                // which masks to 16 and forces the picker to be drawn.
                val dirty = if ((flags and 6) == 0) flags or (if (composer.changed(innerPadding)) 4 else 2) else flags
                // Skip when the padding is unchanged and the composer allows it.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: Modifier = Padding.padding(LayoutModifiers.DEFAULT, innerPadding)
                    val viewModel = density as LanguageViewModel
                    val languages = viewModel.languages
                    val value = (state as ValueState).value as LanguageItem
                    composer.startReplaceGroup(698002036)
                    val instanceChanged = composer.changedInstance(viewModel)
                    var remembered = composer.rememberedValue()
                    // The click callback is rebuilt only when the view model instance differs or
                    // nothing is remembered yet, and it is stored inside the replace group. Index
                    // 0 of LanguageSelectCallback also stores and applies the chosen language.
                    if (instanceChanged || remembered === Composers.EMPTY) {
                        remembered = LanguageSelectCallback(viewModel, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as (Any?) -> Any?
                    composer.end(false)
                    LanguagePicker.Content(modifier, languages, value, onClick, false, onSelect as ConsentManager, composer, 24576)
                }
                return Unit
            }

            else -> {
                val box = p1 as ConstraintsScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                val dirty = if ((flags and 6) == 0) flags or (if (composer.changed(box)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val constraints = box.constraints
                    // The image size is the smaller of half the max width and 0.618 of the max
                    // height. With 1080 by 1920 that is min(540, 1186.56) = 540, which is then
                    // converted through the captured density.
                    val min = Math.min(Constraints.maxWidth(constraints) * 0.5f, Constraints.maxHeight(constraints) * 0.618f)
                    val clipped: Modifier = Clip.clip(EmptyModifier.INSTANCE, Shapes.CIRCLE)
                    val alignment: Alignment = Alignments.CENTER
                    ProfileImage.Content(
                        BoxScopeImpl.INSTANCE.align(clipped, alignment),
                        (density as Density).toDp(min),
                        onSelect as ProfileViewModel,
                        state as ResultLauncher,
                        composer,
                        4096
                    )
                }
                return Unit
            }
        }
    }
}
