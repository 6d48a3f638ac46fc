/*
 * Label style with one shared LABEL instance; it extends l.a_2 directly.
 */
package app.textstyle;

public final class LabelTextStyle extends l.a_2 {
    public static final LabelTextStyle LABEL = new LabelTextStyle(9);

    public LabelTextStyle(int i) {
        super(i);
    }
}
