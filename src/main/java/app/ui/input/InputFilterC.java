/*
 * A subclass of U3.d_2 with an empty body and no members.
 */
package app.ui.input;

public final class InputFilterC extends U3.d_2 {
}
