// Stands in for DivKit's com.yandex.div.core.widget.DivViewWrapper (a wrapper layout of a Div view),
// which no Maven registry this build uses serves.
package com.yandex.div.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class DivViewWrapper extends FrameLayout {
    public DivViewWrapper(Context context) {
        super(context);
    }
}
