/*
 * Holds one shared b1_2 key built from S.q_2(20); ContentLayout binds a TextStyleSet to it.
 */
package app.ui3;

import b0.b1_2;

public abstract class ColorProvider {
    public static final b1_2 colorProvider = new b1_2(new S.q_2(20));
}
