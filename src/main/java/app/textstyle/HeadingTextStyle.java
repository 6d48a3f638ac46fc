/*
 * Heading-family text styles exposed as nine shared static instances, H1 to H6 plus BODY, CAPTION
 * and OVERLINE. Every one passes the same argument 9 through BaseHeadingStyle to l.a_2, so the
 * constructor gives none of them a value of its own.
 */
package app.textstyle;

public final class HeadingTextStyle extends BaseHeadingStyle {
    public static final HeadingTextStyle H1 = new HeadingTextStyle(9);
    public static final HeadingTextStyle H2 = new HeadingTextStyle(9);
    public static final HeadingTextStyle H3 = new HeadingTextStyle(9);
    public static final HeadingTextStyle H4 = new HeadingTextStyle(9);
    public static final HeadingTextStyle H5 = new HeadingTextStyle(9);
    public static final HeadingTextStyle H6 = new HeadingTextStyle(9);
    public static final HeadingTextStyle BODY = new HeadingTextStyle(9);
    public static final HeadingTextStyle CAPTION = new HeadingTextStyle(9);
    public static final HeadingTextStyle OVERLINE = new HeadingTextStyle(9);

    public HeadingTextStyle(int i) {
        super(i);
    }
}
