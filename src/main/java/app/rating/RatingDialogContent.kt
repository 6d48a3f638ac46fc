/*
 * Builds the body of the rating dialog as a ColumnScope lambda. The top is a coloured header with
 * a close button, an icon and two lines of text, and below it sit five stars and a submit button.
 * Tapping a star writes its number into the shared ratingState, which both redraws the stars and
 * is the value that gets submitted. The submit button launches commitRating in the supplied scope
 * with the Activity found behind the context, so saving, logging, the review request and the
 * onRate callback run in a coroutine rather than in the click handler. Closing only calls
 * onDismiss and saves nothing.
 */
package app.rating

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.StarOutline
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ratingState belongs to the caller, so the caller can read the chosen value too; scope and
 * context are used only when the rating is submitted.
 */
class RatingDialogContent(
    private val onDismiss: () -> Unit,
    private val context: Context,
    private val scope: CoroutineScope,
    private val viewModel: ReviewPromptViewModel,
    private val onRate: (Int) -> Unit,
    private val ratingState: MutableIntState,
) {
    /**
     * The lambda is created once per instance, but it reads ratingState while composing, so a
     * change to the rating recomposes the star row.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // This is the header: a primary background with the close button placed in its top-end
            // corner over the centred column.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.primary, RectangleShape)
                    .padding(top = 16.dp, bottom = 24.dp),
                contentAlignment = Alignment.Center
            ) {
                // The negative offset lifts the button 8 dp, which pulls it toward the header's
                // top edge despite the 16 dp top padding.
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 8.dp)
                        .offset(y = (-8).dp),
                    content = CloseButtonContent.content
                )
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A 72 dp circle behind a 64 dp image leaves a 4 dp ring on each side, since
                    // (72 - 64) / 2 = 4.
                    Box(
                        modifier = Modifier
                            .size(72.dp)
                            .background(MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.9f), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(2131623975),
                            contentDescription = null,
                            modifier = Modifier.size(64.dp)
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                    // The title is a formatted string whose argument is itself another string
                    // resource.
                    Text(
                        stringResource(2131755398, stringResource(2131755043)),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge.copy(
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        stringResource(2131755399),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.9f)
                        )
                    )
                }
            }
            // This is the area below the header: prompt text, the star row and the submit button,
            // padded 24 dp on all sides.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(2131755400),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
                    )
                )
                Spacer(Modifier.height(24.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Five selectable stars; those up to the current rating are filled
                    for (i in 1 until 6) {
                        // With a rating of 3, stars 1 to 3 are filled and stars 4 and 5 are
                        // outlined; a rating of 0 leaves all five outlined.
                        val icon = if (i <= ratingState.intValue) Icons.Rounded.Star else Icons.Rounded.StarOutline
                        // Each star is 40 dp and clipped to a circle before clickable, so the
                        // press ripple is round. A tap simply assigns i, so tapping the same star
                        // again keeps the same value, and the content description is formatted
                        // with the star's number.
                        Icon(
                            imageVector = icon,
                            contentDescription = stringResource(2131755097, i),
                            modifier = Modifier
                                .size(40.dp)
                                .clip(CircleShape)
                                .clickable { ratingState.intValue = i }
                                .padding(2.dp),
                            tint = Color(0xFFFFC107)
                        )
                    }
                }
                Spacer(Modifier.height(32.dp))
                // The click walks from context through each ContextWrapper's baseContext and takes
                // the first Activity. The walk ends at a context that is not a ContextWrapper. If
                // no Activity turns up, null is passed, so commitRating skips saving and only
                // calls onRate.
                Button(
                    onClick = {
                        scope.launch { commitRating(generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull(), viewModel, onRate, ratingState) }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = LocalAppColors.current.buttonContainer,
                        contentColor = LocalAppColors.current.buttonContent
                    ),
                    content = RatingButtonContent.content
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
