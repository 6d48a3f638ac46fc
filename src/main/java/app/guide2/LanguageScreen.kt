/*
 * Shows a language picker. A header row holds a title and a check button, and the list of
 * languages fills the rest of the screen. The selected language comes from the view model's state
 * and flows back into the list. Taps go to viewModel.select, and the check button hands onNext to
 * viewModel.confirm, so the view model decides when the next step happens. The banner host is only
 * passed through to the list.
 */
package app.guide2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ads.banner.AdBannerHost
import app.language.LanguageList

@Composable
fun LanguageScreen(viewModel: LanguageViewModel, adSlot: AdBannerHost, onNext: () -> Unit) {
    // collectAsState recomposes the screen whenever the view model's selected language changes.
    val selectedLanguage = viewModel.selectedLanguage.collectAsState()

    Scaffold { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(2131755160),
                    color = Color(0xFF333333),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall,
                )
                // onNext is not called here; confirm receives it and decides whether and when to
                // invoke it.
                IconButton(onClick = { viewModel.confirm(onNext) }) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
            }
            // weight(1f) gives the list all the height left below the header row. The arguments
            // are positional, so their order must match LanguageList's parameters.
            LanguageList(
                Modifier.weight(1f),
                viewModel.languages,
                selectedLanguage.value,
                { viewModel.select(it) },
                true,
                adSlot,
            )
        }
    }
}
