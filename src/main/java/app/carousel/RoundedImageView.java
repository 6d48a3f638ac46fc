/*
 * Draws its image clipped to a rounded rectangle, with an optional stroked border. The corner
 * settings only become radius arrays and rectangles in onSizeChanged, so they must be set before
 * layout or they wait for the next size change. onDraw draws the scaled image into an offscreen
 * layer, masks it with a rounded path, then calls drawBorder, which reuses the same Path and
 * Paint.
 */
package app.carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class RoundedImageView
        extends ImageView {

    public final Path               clipPath     = new Path();
    public final Paint              paint        = new Paint();
    /**
     * Eight values as four x/y pairs in Path.addRoundRect order: top-left, top-right,
     * bottom-right, bottom-left. The border outline uses these.
     */
    public final float[]            radii        = new float[8];
    /**
     * The same corners shrunk by half the border width, used for the image mask.
     */
    public final float[]            borderRadii  = new float[8];
    public final RectF              borderRect   = new RectF();
    public final RectF              viewRect     = new RectF();
    public final PorterDuffXfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    public       boolean            usePerCornerRadii, drawBorder;
    public       int                cornerRadius, topLeftRadius, topRightRadius, bottomRightRadius,
            bottomLeftRadius, borderWidth, borderColor;
    public int viewWidth, viewHeight;

    public RoundedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Strokes the outline from borderRect and radii. onDraw calls it after restoring the layer, so
     * the mask does not clip the stroke.
     */
    public final void drawBorder(Canvas canvas) {
        int        borderThickness = borderWidth;
        int        color           = borderColor;
        RectF      rect            = borderRect;
        float[]    radii           = this.radii;
        Path       clipPath        = this.clipPath;
        Paint      paint           = this.paint;
        try {
            if (clipPath != null)
                clipPath.reset();
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
        try {
            if (paint != null) {
                paint.setStrokeWidth(borderThickness);
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
            }
            if (clipPath != null)
                clipPath.addRoundRect(rect, radii, Path.Direction.CCW);
            canvas.drawPath(clipPath, paint);
        }catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Used only while usePerCornerRadii is false. It leaves borderWidth alone, so that stays 0
     * unless setPerCornerRadii ran first.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * Turns on the border and per-corner mode with a fixed border width of 10. The new radii apply
     * at the next onSizeChanged.
     */
    public final void setPerCornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft,
                                  int borderColor) {
        drawBorder = true;
        usePerCornerRadii = true;
        borderWidth = 10;
        this.borderColor = borderColor;
        topLeftRadius     = topLeft;
        bottomRightRadius = bottomRight;
        topRightRadius    = topRight;
        bottomLeftRadius  = bottomLeft;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (canvas == null) return;
        float[]    radii = this.borderRadii;
        Path       path  = this.clipPath;
        Paint      paint = this.paint;
        RectF      rect  = this.viewRect;
        try {
            // The offscreen layer makes the DST_IN mask below erase only the image drawn into it,
            // not what lies beneath the view.
            canvas.saveLayer(rect, null, 31);
            int     width  = this.viewWidth;
            int     border = this.borderWidth;
            float   right  = width - border * 2;
            float   inset  = width;
            int     height = this.viewHeight;
            // Shrinks the image about its centre to leave room for the border. For example, width
            // 200 with border 10 gives an x factor of 180 / 200 = 0.9; with no border the factor
            // is 1.
            canvas.scale(right * 1.0f / inset, (height - border * 2) * 1.0f / height,
                    width / 2F, height / 2f);
            super.onDraw(canvas);
        } catch (Exception e) {
            e.getMessage();
            return;
        }
        try {
            if (paint != null) {
                // Reset clears the stroke style and colour left by the previous drawBorder before
                // the paint becomes a fill mask.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setXfermode(this.maskXfermode);
            }
        } catch (Exception e) {
            e.getMessage();
            return;
        }
        try {
            if (path != null) {
                path.reset();
                // With DST_IN, layer pixels survive only where this filled rounded path covers
                // them, which cuts off the image's corners.
                path.addRoundRect(rect, radii, Path.Direction.CCW);
            }
            canvas.drawPath(path, paint);
            // Cleared before drawBorder, which sets stroke, colour and width but not the transfer
            // mode.
            if (paint != null)
                paint.setXfermode(null);
            canvas.restore();
            if (drawBorder)
                drawBorder(canvas);
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        float[] radii = this.radii;
        float[] borderRadii = this.borderRadii;
        // Each corner fills two slots, its x and y radius, with the same value. For example,
        // top-left 40 with border 10 gives radii 40 and borderRadii 35.
        if ((this.usePerCornerRadii)) {
            if (radii != null && borderRadii != null)
                try {
                    //top left
                    for (int i = 0; i < 2; i++) {
                        radii[i] = topLeftRadius;
                        borderRadii[i] = radii[i] - borderWidth / 2f;
                    }
                    //top right
                    for (int i = 2; i < 4; i++) {
                        radii[i] = topRightRadius;
                        borderRadii[i] = radii[i] - borderWidth / 2f;
                    }
                    // bottom right
                    for (int i = 4; i < 6; i++) {
                        radii[i] = bottomRightRadius;
                        borderRadii[i] = radii[i] - borderWidth / 2f;
                    }
                    // bottom left
                    for (int i = 6; i < 8; i++) {
                        radii[i] = bottomLeftRadius;
                        borderRadii[i] = radii[i] - borderWidth / 2f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        } else if (radii != null && borderRadii != null)
            try {
                for (int i = 0; i < radii.length; i++) {
                    int cornerRadius = this.cornerRadius;
                    int borderWidth = this.borderWidth;
                    radii[i] = cornerRadius;
                    borderRadii[i] = radii[i] - borderWidth / 2f;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        RectF rect = this.borderRect;
        if (rect != null) {
            float border = borderWidth / 2f;
            // Inset by half the border so the stroke, which is centred on this outline, stays
            // inside the view. For example, border 10 on a 200 by 100 view gives (5, 5, 195, 95).
            rect.set(border, border, viewWidth - border, viewHeight - border);
        }

        rect = this.viewRect;
        if (rect != null)
            rect.set(0, 0, viewWidth, viewHeight);
    }
}
