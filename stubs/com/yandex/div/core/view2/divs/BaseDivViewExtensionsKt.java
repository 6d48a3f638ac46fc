// Stand-in for DivKit's BaseDivViewExtensionsKt (div-core is not served; its touch handler is a synthetic lambda, not API): hands the touch to the given function and reports whether it returned true.
package com.yandex.div.core.view2.divs;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class BaseDivViewExtensionsKt {
    public static boolean handleTouch(Function2 handler, View view, MotionEvent event) {
        return Boolean.TRUE.equals(handler.invoke(view, event));
    }
}
