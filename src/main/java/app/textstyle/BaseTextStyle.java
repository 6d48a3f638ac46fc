/*
 * Abstract text-style base whose constructor only forwards its int to l.a_2.
 */
package app.textstyle;

public abstract class BaseTextStyle extends l.a_2 {
    public BaseTextStyle(int i) {
        super(i);
    }
}
