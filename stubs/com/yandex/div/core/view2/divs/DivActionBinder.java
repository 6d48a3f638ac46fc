// Stand-in for DivKit's DivActionBinder (div-core is not served; its click handlers are synthetic lambdas, not API): no div actions run here, so a click does nothing and a long click or touch is not consumed.
package com.yandex.div.core.view2.divs;

import android.view.MotionEvent;
import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public class DivActionBinder {
    public static void handleClick(Expression expression, BindingContext context, DivActionBinder binder, View target, List actions, View clicked) {
    }

    public static boolean handleLongClick(Expression expression, BindingContext context, DivActionBinder binder, View target, List actions, View clicked) {
        return false;
    }

    public static boolean handleLongClickTouch(List actions, View view, MotionEvent event) {
        return false;
    }
}
