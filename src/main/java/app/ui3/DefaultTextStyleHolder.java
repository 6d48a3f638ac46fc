/*
 * Shared b0.B_2 built from DefaultTextStyles.INSTANCE; TextRenderer.renderIcon reads it as a
 * w0.q_2 for its default tint.
 */
package app.ui3;

public abstract class DefaultTextStyleHolder {
    public static final b0.B_2 textStyle = new b0.B_2(DefaultTextStyles.INSTANCE);
}
