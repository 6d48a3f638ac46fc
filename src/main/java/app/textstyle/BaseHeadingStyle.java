/*
 * Abstract heading-style base whose constructor only forwards its int to l.a_2.
 */
package app.textstyle;

public abstract class BaseHeadingStyle extends l.a_2 {
    public BaseHeadingStyle(int i) {
        super(i);
    }
}
