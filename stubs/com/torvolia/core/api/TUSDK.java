// Stand-in for TopOn's com.torvolia.core.api.TUSDK (the TopOn SDK is not served by any registry).
package com.torvolia.core.api;

import android.content.Context;

public class TUSDK {
    public static void init(Context context, String appId, String appKey) {
    }
}
