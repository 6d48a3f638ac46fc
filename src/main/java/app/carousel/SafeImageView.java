/*
 * Image view that swallows any Throwable thrown by ImageView.onDraw, so a failure while drawing
 * does not propagate out of onDraw.
 */
package app.carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class SafeImageView extends ImageView {
    public SafeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Throwable e) {
            e.getMessage();
        }
    }
}
