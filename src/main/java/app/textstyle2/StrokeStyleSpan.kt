/*
 * Applies a Compose DrawStyle to Android text paint. A Stroke puts the paint in stroke mode with
 * its width, miter, join and cap, and a Fill puts it back in fill mode.
 */
package app.textstyle2

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class StrokeStyleSpan(
    val style: DrawStyle,
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        // With no paint there is nothing to update, so the call returns.
        if (tp == null) return
        when (val style = style) {
            is Stroke -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = style.width
                tp.strokeMiter = style.miter

                // Each Compose join maps onto the matching Paint.Join, and any value not matched
                // falls back to MITER.
                tp.strokeJoin = when (style.join) {
                    StrokeJoin.Bevel -> android.graphics.Paint.Join.BEVEL
                    StrokeJoin.Miter -> android.graphics.Paint.Join.MITER
                    StrokeJoin.Round -> android.graphics.Paint.Join.ROUND
                    else -> android.graphics.Paint.Join.MITER
                }

                // Caps map the same way, and any value not matched falls back to BUTT.
                tp.strokeCap = when (style.cap) {
                    StrokeCap.Butt -> android.graphics.Paint.Cap.BUTT
                    StrokeCap.Round -> android.graphics.Paint.Cap.ROUND
                    StrokeCap.Square -> android.graphics.Paint.Cap.SQUARE
                    else -> android.graphics.Paint.Cap.BUTT
                }

                // Clearing the path effect keeps one already set on the paint out of the stroked
                // glyph outline.
                tp.pathEffect = null
            }

            is Fill -> tp.style = Paint.Style.FILL

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
