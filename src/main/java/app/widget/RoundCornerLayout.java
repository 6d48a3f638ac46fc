/*
 * A RelativeLayout that draws its children only inside a rounded rectangle the size of the view.
 * onSizeChanged stores the view size in bounds. Each dispatchDraw rebuilds a path from bounds and
 * the eight-value radii array, then clips to it before the children draw. The radii start at 12 dp
 * per corner and change through setCornerRadii or setRadius, which both invalidate.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that clips its children to rounded corners.
 */
public class RoundCornerLayout extends RelativeLayout {
    public final Path clipPath;
    public final Paint maskPaint;
    public final RectF bounds;

    /**
     * Holds x,y radius pairs in the order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left.
     */
    public final float[] radii = new float[8];

    public RoundCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float radius = com.smartdigimkt.util.ResUtil.dp2px(getContext(), 12);
        // This runs before clipPath, maskPaint and bounds are assigned, which works because
        // setCornerRadii only touches radii, already built by its initializer, and invalidate.
        setCornerRadii(radius, radius, radius, radius);
        clipPath = new Path();
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public final void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // save and restore keep the clip limited to this child pass, so later drawing is not
        // clipped.
        canvas.save();
        clipPath.reset();
        // Until onSizeChanged has run, bounds is 0 by 0, and the resulting clip leaves nothing of
        // the children visible.
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
    }

    public void setRadius(int radius) {
        // Takes dp; for example, setRadius(8) gives all four corners the same radius converted
        // from 8 dp.
        float r = com.smartdigimkt.util.ResUtil.dp2px(getContext(), radius);
        setCornerRadii(r, r, r, r);
    }
}
