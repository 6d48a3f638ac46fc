// Stand-in for the Mintegral SDK's dynamic view helper (obfuscated video.dynview.ui.b, bundled SDK, no registry serves it): b(view, ms) acts on the dynamic view for ms; no dynamic view is drawn here, so it does nothing.
package com.mbridge.msdk.video.dynview.ui;

import android.view.View;

public class b_2 {
    public void b(View view, long durationMillis) {
    }
}
