// Stand-in for the smartdigimkt SDK's default shake hint texts (com.smartdigimkt.text.ShakeHintHelper).
package com.smartdigimkt.text;

import android.content.Context;

public final class ShakeHintHelper {
    private ShakeHintHelper() {
    }

    public static String getHintText(Context context, int shakeStyle) {
        return shakeStyle == 2 ? "Twist your phone" : "Shake your phone";
    }
}
