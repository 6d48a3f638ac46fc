// Stand-in for the smartdigimkt SDK's resource helper (com.smartdigimkt.util.ResUtil): resources
// by name in the app's package, and dp to pixels.
package com.smartdigimkt.util;

import android.content.Context;

public final class ResUtil {
    private ResUtil() {
    }

    public static int getResId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
