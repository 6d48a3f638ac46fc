/*
 * A subclass of U3.d_2 that declares nothing of its own.
 */
package app.ui.input;

public final class InputFilterA extends U3.d_2 {
}
