/*
 * Display text styles as two shared static instances, each built with the argument 9.
 */
package app.textstyle;

public final class DisplayTextStyle extends BaseTextStyle {
    public static final DisplayTextStyle DISPLAY = new DisplayTextStyle(9);
    public static final DisplayTextStyle DISPLAY_SMALL = new DisplayTextStyle(9);

    public DisplayTextStyle(int i) {
        super(i);
    }
}
