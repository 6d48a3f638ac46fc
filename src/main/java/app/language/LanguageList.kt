/*
 * Renders a two-column grid of languages with an optional banner underneath it, and the row used
 * for each language. LanguageList gives each item to LanguageRow and computes its selected flag by
 * equality with the selected item. Rows report clicks through onSelect, and the grid keeps no
 * selection of its own, so the caller must pass the new selection back in for the mark to move.
 * The "auto" entry takes its labels from an app string and from the system's first locale, not
 * from the item's own name fields.
 */
package app.language

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ads.banner.AdBanner
import app.ads.banner.AdBannerHost
import app.guide.LanguageItem

/**
 * The language list of the language step (ComposeHelpers.LocaleListScaffold): a two-column grid of
 * languages, the selected one marked, and the step's banner ("5004") below when [showBanner].
 */
@Composable
fun LanguageList(
    modifier: Modifier,
    languages: List<LanguageItem>,
    selected: LanguageItem,
    onSelect: (LanguageItem) -> Unit,
    showBanner: Boolean,
    adSlot: AdBannerHost,
) {
    Column(modifier = modifier) {
        // The grid takes weight 1f, so it fills whatever height the column leaves after the banner
        // and the banner stays below it however long the list is.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A row is marked when lang == selected under LanguageItem's equals, and its click
            // hands that same item back to onSelect.
            items(languages) { lang ->
                LanguageRow(item = lang, selected = lang == selected, onClick = { onSelect(lang) })
            }
        }
        if (showBanner) {
            // The banner has a fixed 240dp height, and navigationBarsPadding keeps it clear of the
            // system navigation bar.
            AdBanner(Modifier.fillMaxWidth().height(240.dp).navigationBarsPadding(), "5004", adSlot)
        }
    }
}

/** One language (ComposeHelpers.LocaleDetailRow): its own name over its English name. */
@Composable
fun LanguageRow(item: LanguageItem, selected: Boolean, onClick: () -> Unit) {
    // Only the exact code "auto" takes this path; every other item uses its own nativeNameResId
    // and name.
    val isAuto = item.code == "auto"
    // "auto" names the device's first system locale in that locale's own language.
    val locale = Resources.getSystem().configuration.locales.get(0)
    val primary = if (isAuto) stringResource(R.string.settings_language_auto) else stringResource(item.nativeNameResId)
    // For example, a device whose first locale is French gets "français" as the secondary line of
    // the auto row.
    val secondary = if (isAuto) locale.getDisplayLanguage(locale) else item.name
    val accent = MaterialTheme.colorScheme.primary
    val shape = RoundedCornerShape(12.dp)

    // Clipping comes before background, border and clickable, so the fill, the outline and the
    // click ripple all follow the 12dp corners. A selected row gets a 10% accent fill and a 2dp
    // accent border; other rows are white with a 1dp light grey border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(if (selected) accent.copy(alpha = 0.1f) else Color.White)
            .border(width = if (selected) 2.dp else 1.dp, color = if (selected) accent else Color(0xFFE8E8E8), shape = shape)
            .clickable { onClick() }
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted text column takes the remaining width, which keeps the check badge at
            // the row's end.
            Column(Modifier.weight(1f)) {
                Text(text = primary, color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Text(text = secondary, color = Color(0xFF888888), fontSize = 13.sp)
            }
            if (selected) {
                // The 24dp accent circle with a white check is drawn only on the selected row and
                // has no content description.
                Box(
                    modifier = Modifier.size(24.dp).clip(CircleShape).background(accent),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.White)
                }
            }
        }
    }
}
