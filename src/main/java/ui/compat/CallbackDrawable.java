package ui.compat;

import android.graphics.drawable.Drawable;

/** Drawable that is also a {@link Drawable.Callback}. */
public abstract class CallbackDrawable extends Drawable implements Drawable.Callback, DrawableHolder {
    /** Hands a drawable to this drawable. */
    public abstract void onDrawableUpdated(Drawable drawable);
}
