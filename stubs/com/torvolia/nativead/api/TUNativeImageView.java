// Stand-in for TopOn's com.torvolia.nativead.api.TUNativeImageView (the TopOn SDK is not served by any registry). Loads nothing.
package com.torvolia.nativead.api;

import android.content.Context;
import android.widget.ImageView;

public class TUNativeImageView extends ImageView {
    public TUNativeImageView(Context context) { super(context); }

    public void setImage(String url) {
    }
}
