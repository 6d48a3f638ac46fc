package app.review

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.rating.RatingDialogContent
import app.rating.ReviewPromptViewModel
import app.rating.recordRatingShown

/**
 * The rating prompt: records that it was shown, then shows the rating dialog. A committed rating
 * (stored, with the Play review for 4 or 5 stars) goes to [onResult] and closes the dialog.
 */
@Composable
fun ReviewPromptDialog(
    viewModel: ReviewPromptViewModel,
    onDismiss: () -> Unit,
    onResult: (Any?) -> Unit = {},
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Five stars preselected; the state survives recomposition and is shared with the dialog
    // content.
    val ratingState = remember { mutableIntStateOf(5) }
    // Keyed on viewModel, so the show is recorded once per view model, not on each recomposition.
    LaunchedEffect(viewModel) { recordRatingShown(viewModel) }
    // Built once per viewModel; the onDismiss and onResult captured here stay those of that first
    // composition.
    val body = remember(viewModel) {
        RatingDialogContent(onDismiss, context, scope, viewModel, { rating ->
            onResult(rating)
            // onResult runs before the dialog closes.
            onDismiss()
        }, ratingState)
    }
    Dialog(onDismissRequest = onDismiss) {
        Card(shape = RoundedCornerShape(16.dp)) {
            Column { body.content(this) }
        }
    }
}
