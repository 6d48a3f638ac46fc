// Stand-in for TopOn's com.torvolia.nativead.api.TUNativeAdView (the TopOn SDK is not served by any registry).
package com.torvolia.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class TUNativeAdView extends FrameLayout {
    public TUNativeAdView(Context context) { super(context); }
}
