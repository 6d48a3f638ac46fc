/*
 * Takes one value, typed by s4.a_2, through attach.
 */
package app.ui.input;

import s4.a_2;

public interface Attachable {
    void attach(a_2 value);
}
