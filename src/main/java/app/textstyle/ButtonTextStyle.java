/*
 * Button-family text styles exposed as four shared static instances, BUTTON through TAB, each
 * built by passing 9 through BaseButtonStyle to l.a_2.
 */
package app.textstyle;

public final class ButtonTextStyle extends BaseButtonStyle {
    public static final ButtonTextStyle BUTTON = new ButtonTextStyle(9);
    public static final ButtonTextStyle BUTTON_SMALL = new ButtonTextStyle(9);
    public static final ButtonTextStyle CHIP = new ButtonTextStyle(9);
    public static final ButtonTextStyle TAB = new ButtonTextStyle(9);

    public ButtonTextStyle(int i) {
        super(i);
    }
}
