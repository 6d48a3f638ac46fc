/*
 * Measure step that measures its single child and, when enforcement applies, grows the reported
 * width and height to a pixel minimum read from LayoutKeys.verticalKey. It records centering
 * offsets in a map that is kept in an instance field across measure passes, keyed by the two
 * LayoutKeys alignment keys, and passes that map with the layout result.
 */
package app.ui3;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlignmentLayoutNode extends p0.l_2 implements P0.h_2, P0.w_2 {
    /**
     * Null until the first enforced measure, then created with capacity 2 and reused, its two
     * entries overwritten on each enforced pass.
     */
    public LinkedHashMap placementMap;

    // Enlarges the layout to the minimum size and centers the content inside it.
    @Override
    public final N0.I_2 Q(P0.N_2 measureScope, N0.G_2 measurable, long constraints) {
        boolean enforceSize;
        float minSize = ((k1.f_2) P0.k_2.h(this, LayoutKeys.verticalKey)).X;
        float threshold = 0;
        float maxOf = S2.A_2.i(minSize, threshold);
        N0.S_2 measure = measurable.z(constraints);
        // Enforcement needs the o0 flag, a non-NaN value, and k1.f_2.a ranking that value above
        // the 0 threshold.
        if (o0 && !Float.isNaN(maxOf) && k1.f_2.a(maxOf, threshold) > 0) {
            enforceSize = true;
        } else {
            enforceSize = false;
        }
        int roundToPx;
        // A NaN value leaves no size to enforce, so the pixel target drops to 0.
        if (Float.isNaN(maxOf)) {
            roundToPx = 0;
        } else {
            roundToPx = measureScope.A(maxOf);
        }
        int max = enforceSize ? Math.max(measure.X, roundToPx) : measure.X;
        int max2 = enforceSize ? Math.max(measure.Y, roundToPx) : measure.Y;
        if (enforceSize) {
            LinkedHashMap map = this.placementMap;
            if (map == null) {
                map = new LinkedHashMap(2);
                this.placementMap = map;
            }
            // Half the leftover space, rounded and clamped at 0: a 48 px target with a 30 px child
            // gives round(9.0) = 9, while a 50 px child gives -1, stored as 0.
            int horizontalOffset = Math.round((roundToPx - measure.X) / 2.0F);
            map.put(LayoutKeys.verticalAlignment, horizontalOffset < 0 ? 0 : horizontalOffset);
            int verticalOffset = Math.round((roundToPx - measure.Y) / 2.0F);
            map.put(LayoutKeys.horizontalAlignment, verticalOffset >= 0 ? verticalOffset : 0);
        }
        Map map2 = this.placementMap;
        if (map2 == null) {
            // When no enforced measure has run yet, l8.t_2.X is passed in place of the map.
            map2 = l8.t_2.X;
        }
        return measureScope.I(max, max2, map2, null, new G.S_2(max, measure, max2, 3));
    }
}
