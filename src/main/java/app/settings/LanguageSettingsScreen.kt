/*
 * Shows the selectable languages as a two-column grid of cards inside the shared settings
 * scaffold, reading both the list and the current choice from LanguageViewModel's uiState flow.
 * Each card is built by LanguageCell, which marks the selected item with a tinted fill, a thicker
 * accent border and a check icon. A tap sends the item's code back to the view model. Once the
 * view model publishes the new state, the grid recomposes and the highlight moves.
 */
package app.settings

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.guide.LanguageItem
import app.guide2.LanguageViewModel
import app.nav.LocalNavigator

/**
 * Route "/language": the language list in settings mode (ComposeHelpers.LocalePickerScreen with
 * mode SETTINGS, without its banner). Tapping a language stores and applies it at once; back
 * returns to the settings.
 */
@Composable
fun LanguageSettingsScreen(viewModel: LanguageViewModel = viewModel()) {
    val navigator = LocalNavigator.current
    // collectAsState turns the view model's state flow into Compose state, so each new emission
    // recomposes this screen. Through the delegate, uiState is read fresh on every recomposition.
    val uiState by viewModel.uiState.collectAsState()
    // The back arrow pops this route off the navigator's stack, and the title is the language
    // picker string.
    SettingsScaffold(stringResource(R.string.language_picker_title), onBack = { navigator.popBackStack() }) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // No key lambda is given, so cells are tracked by position. A cell is marked selected
            // only when its item equals uiState.selected by LanguageItem's equals, so if nothing
            // matches, no cell shows a check.
            items(uiState.languages) { item ->
                LanguageCell(item, item == uiState.selected) { viewModel.setSelectedLanguage(item.code) }
            }
        }
    }
}

@Composable
private fun LanguageCell(item: LanguageItem, selected: Boolean, onClick: () -> Unit) {
    // The code "auto" is the one item whose labels do not come from the item's own fields.
    val isAuto = item.code == "auto"
    // "auto" names the device's first system locale in that locale's own language.
    val locale = Resources.getSystem().configuration.locales.get(0)
    // A real language shows its native-name resource as the primary label, while auto shows a
    // fixed string.
    val primary = if (isAuto) stringResource(R.string.settings_language_auto) else stringResource(item.nativeNameResId)
    // For auto, the second line is the system locale's language named in that same locale, so a
    // French device gives "français". Any other item shows its name field.
    val secondary = if (isAuto) locale.getDisplayLanguage(locale) else item.name
    // The theme's primary colour drives every selection cue: the 10% alpha fill, the 2.dp border
    // and the check tint. An unselected card is white with a 1.dp light grey border.
    val accent = MaterialTheme.colorScheme.primary
    val shape = RoundedCornerShape(12.dp)
    // Modifier order matters here. clip before background keeps the fill inside the rounded
    // corners, and the border uses the same shape. clickable comes before padding, so the whole
    // card, padding included, takes taps, and the ripple stays clipped.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(if (selected) accent.copy(alpha = 0.1f) else Color.White)
            .border(if (selected) 2.dp else 1.dp, if (selected) accent else Color(0xFFE8E8E8), shape)
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column the width left after the check icon, so a long name
            // wraps instead of pushing the icon out.
            Column(Modifier.weight(1f)) {
                Text(primary, color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Text(secondary, color = Color(0xFF888888), fontSize = 13.sp)
            }
            // Only the selected cell draws the 20.dp check. Other cells draw nothing there, and
            // their text column takes that width.
            if (selected) {
                Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(20.dp), tint = accent)
            }
        }
    }
}
