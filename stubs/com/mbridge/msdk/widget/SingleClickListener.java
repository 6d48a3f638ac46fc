// Readable stand-in for the Mintegral SDK's click listener base (obfuscated widget.a in the SDK, which no registry
// serves): drops a second click within 500 ms, then hands the click to a(View).
package com.mbridge.msdk.widget;

import android.os.SystemClock;
import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {
    private long lastClick;

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < 500L) {
            return;
        }
        lastClick = now;
        a(view);
    }

    public abstract void a(View view);
}
