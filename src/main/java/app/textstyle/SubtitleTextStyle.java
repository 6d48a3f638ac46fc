/*
 * Subtitle style with one shared SUBTITLE instance; it extends l.a_2 directly.
 */
package app.textstyle;

public final class SubtitleTextStyle extends l.a_2 {
    public static final SubtitleTextStyle SUBTITLE = new SubtitleTextStyle(9);

    public SubtitleTextStyle(int i) {
        super(i);
    }
}
