// Stands in for the smartdigimkt ad SDK's screen-metrics helper (bundled SDK, no registry serves it).
package com.smartdigimkt.util;

import android.content.Context;

public final class Provider {
    private Provider() {}

    /** Converts dp to whole pixels, rounded. */
    public static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
