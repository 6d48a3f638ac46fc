/*
 * Abstract button-style base whose constructor only forwards its int to l.a_2.
 */
package app.textstyle;

public abstract class BaseButtonStyle extends l.a_2 {
    public BaseButtonStyle(int i) {
        super(i);
    }
}
