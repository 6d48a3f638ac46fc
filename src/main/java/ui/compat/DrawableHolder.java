package ui.compat;

/** Drawable that wraps another drawable. */
public interface DrawableHolder {
}
