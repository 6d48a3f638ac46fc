/*
 * Exposes a0.e_2.a as the shared spacing value.
 */
package app.ui3;

public abstract class LayoutDimens {
    public static final float spacing = a0.e_2.a;

    static {
        int large = a0.d_2.a;
        int medium = a0.c_2.a;
        int small = a0.b_2.a;
        int xSmall = a0.a_2.a;
    }
}
