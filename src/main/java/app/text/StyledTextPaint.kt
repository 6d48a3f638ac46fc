package app.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import app.drawing.DrawStyle
import app.drawing.Fill
import app.drawing.Stroke
import app.task.NotImplementedException
import app.geometry.Size
import app.graphics.Brush
import app.graphics.Color
import app.graphics.ShaderBrush
import app.graphics.Shadow
import app.graphics.SolidColorBrush
import app.paint.NativePaintHelper
import app.state.LazyState
import app.state.StateFactory
import app.style.TextDecoration
import com.google.android.gms.internal.measurement.N1_2

/**
 * This TextPaint caches the last decoration, blend mode, shadow, color, brush, size and draw style
 * it applied, and skips platform calls when the same value arrives again. A solid color and a
 * shader brush exclude each other. applyColor clears the brush, size and shader, and the shader
 * path nulls the color. Native-only settings go through a lazily created NativePaintHelper.
 */
class StyledTextPaint(flags: Int): TextPaint(flags) {

    @JvmField
    var paintHelper: NativePaintHelper? = null
    @JvmField
    var textDecoration: TextDecoration? = null
    @JvmField
    var blendMode: Int = 0
    @JvmField
    var shadow: Shadow? = null
    @JvmField
    var color: Color? = null
    @JvmField
    var brush: Brush? = null
    /**
     * This shader is rebuilt only when the brush or size changes. It is null while a solid color
     * or no brush is active.
     */
    @JvmField
    var shaderState: LazyState<Shader?>? = null
    @JvmField
    var size: Size? = null
    @JvmField
    var drawStyle: DrawStyle? = null

    // Created on first use
    val nativePaint: NativePaintHelper
        get() = paintHelper ?: NativePaintHelper(this).also {
            paintHelper = it
        }

    fun setBlendMode(blendMode: Int) {
        // The comparison goes through Brush.sameBlendMode rather than plain equality.
        if (Brush.sameBlendMode(blendMode, this.blendMode)) return
        nativePaint.setBlendMode(blendMode)
        this.blendMode = blendMode
    }

    fun setBrush(brush: Brush?, size: Long, alpha: Float) {
        if (brush == null) {
            shaderState = null
            this.brush = null
            this.size = null
            setShader(null)
        } else if (brush is SolidColorBrush) {
            // A solid brush defers to applyColor, which also drops any shader state.
            applyColor(N1_2.n(brush.value, alpha))
        } else if (brush is ShaderBrush) {
            val currentSize = this.size
            // The shader is kept while neither the brush nor the size changed
            val unchanged = this.brush == brush && currentSize != null && currentSize.packedValue == size
            // A size of 9205357640488583168L never replaces the shader
            if (!unchanged && size != 9205357640488583168L) {
                this.brush = brush
                this.size = Size(size)
                // The shader is created lazily and first evaluated when its value is read on the
                // next line.
                shaderState = StateFactory.derivedOf { brush.createShader(Size(size)) }
            }
            nativePaint.setShader(shaderState?.value)
            // The color is cleared so that a later applyColor with the previous color is not
            // skipped by its equality check.
            color = null
            applyAlpha(this, alpha)
        } else {
            // Any brush type other than solid or shader throws.
            throw NotImplementedException(0, 0)
        }
    }

    fun applyColor(color: Long) {
        val current = this.color
        // A color of 16L is ignored
        if ((current == null || current.value != color) && color != 16L) {
            this.color = Color(color)
            setColor(Brush.toArgb(color))
            // Clearing the brush and size here means a following ShaderBrush call always rebuilds
            // its shader.
            shaderState = null
            brush = null
            size = null
            setShader(null)
        }
    }

    fun setDrawStyle(drawStyle: DrawStyle?) {
        // A null style leaves the current one in place. The same holds for shadow and decoration.
        if (drawStyle == null) return
        if (this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            if (drawStyle == Fill) {
                setStyle(Paint.Style.FILL)
            } else if (drawStyle is Stroke) {
                // The stroke path sets style 1, then width, miter, join and cap, and removes any
                // path effect.
                nativePaint.setStyle(1)
                (nativePaint.internalPaint as Paint).strokeWidth = drawStyle.width
                (nativePaint.internalPaint as Paint).strokeMiter = drawStyle.miter
                nativePaint.setStrokeJoin(drawStyle.join)
                nativePaint.setStrokeCap(drawStyle.cap)
                (nativePaint.internalPaint as Paint).pathEffect = null
            } else {
                throw NotImplementedException(0, 0)
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null) return
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                // A zero radius is replaced by Float.MIN_VALUE, because setShadowLayer removes the
                // shadow when the radius is zero.
                val blurRadius = shadow.blurRadius
                // The offset packs x in the high and y in the low 32 bits
                setShadowLayer(
                    if (blurRadius == 0.0f) Float.MIN_VALUE else blurRadius,
                    Float.fromBits((shadow.offset shr 32).toInt()),
                    Float.fromBits((shadow.offset and 0xffffffffL).toInt()),
                    Brush.toArgb(shadow.color)
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration == null) return
        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            // Bit 1 is underline and bit 2 is strike-through. For example, a mask of 3 turns both
            // on, while a mask of 2 turns on strike-through only.
            val mask = textDecoration.mask
            isUnderlineText = (mask or 1) == mask
            isStrikeThruText = (mask or 2) == mask
        }
    }
}
