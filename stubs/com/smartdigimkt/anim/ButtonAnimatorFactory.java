// Stand-in for the smartdigimkt SDK's factory of CTA button animators
// (com.smartdigimkt.anim.ButtonAnimatorFactory): every style gets the plain ButtonAnimator.
package com.smartdigimkt.anim;

import android.view.View;

public final class ButtonAnimatorFactory {
    private ButtonAnimatorFactory() {
    }

    public static ButtonAnimator create(int style, View view) {
        return new ButtonAnimator(style, view);
    }
}
