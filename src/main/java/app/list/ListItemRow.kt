package app.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Row of item [index]: its label and a radio mark that is set when it is the [selection]; a click
 * hands (item, index) to [onAction] unless [flag] (busy) holds true. [first] and [second] are the
 * screen's open states, passed through for the action.
 */
@Composable
fun ListItemRow(
    controller: ListController,
    flag: MutableState<*>,
    first: MutableState<*>,
    second: MutableState<*>,
    items: State<*>,
    selection: State<*>,
    onAction: (Any?, Any?) -> Any?,
    index: Int,
) {
    // The list is read at each composition; an index outside the current list makes get throw.
    val item = (items.value as List<*>)[index]
    // Only an exact true in flag disables the row; null or any other value counts as not busy.
    val enabled = controller.isEnabled(item) && flag.value != true
    Row(
        Modifier.fillMaxWidth().clickable(enabled = enabled) { onAction(item, index) }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null, so the row's clickable handles the tap. The mark compares the selection
        // with the item by equality.
        RadioButton(selected = selection.value == item, onClick = null, enabled = enabled)
        Text(controller.label(item), Modifier.padding(start = 12.dp), style = MaterialTheme.typography.bodyLarge)
    }
}
