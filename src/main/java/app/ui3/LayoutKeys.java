/*
 * Shared keys: two N0 keys built from HorizontalLineMerge and VerticalLineMerge, and two b1_2
 * keys; AlignmentLayoutNode reads verticalKey and writes its offsets under both N0 keys.
 */
package app.ui3;

import b0.b1_2;

public abstract class LayoutKeys {
    public static final N0.i_2 horizontalAlignment = new N0.i_2(HorizontalLineMerge.INSTANCE);
    public static final N0.i0_2 verticalAlignment = new N0.i0_2(VerticalLineMerge.INSTANCE);
    public static final b1_2 horizontalKey = new b1_2(new S.q_2(12));
    public static final b1_2 verticalKey = new b1_2(new S.q_2(13));
}
