/*
 * Touch handling depends on kind, and target's type must match it or a ClassCastException follows.
 */
package ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.yandex.div.core.view2.divs.BaseDivViewExtensionsKt;
import com.yandex.div.core.view2.divs.DivActionBinder;

import java.util.ArrayList;

/** Touch listener whose handler is chosen by {@code kind}. */
public final class DivTouchListener implements View.OnTouchListener {

    public final int kind;

    public final Object target;

    public DivTouchListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Kind 0 treats target as a SuspendLambda2. Every other kind treats it as an ArrayList for
        // long-click touch handling.
        switch (this.kind) {
            case 0:
                return BaseDivViewExtensionsKt.handleTouch((app.function.SuspendLambda2) this.target, view, event);
            default:
                return DivActionBinder.handleLongClickTouch((ArrayList) this.target, view, event);
        }
    }
}
