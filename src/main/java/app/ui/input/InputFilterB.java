/*
 * A subclass of U3.d_2 that adds no fields or methods.
 */
package app.ui.input;

public final class InputFilterB extends U3.d_2 {
}
