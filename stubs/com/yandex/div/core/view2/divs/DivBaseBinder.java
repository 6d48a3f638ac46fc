// Stand-in for DivKit's DivBaseBinder (div-core is not served; its layout handler is a synthetic lambda, not API): no layout-provider variables exist here, so a layout change does nothing.
package com.yandex.div.core.view2.divs;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.Div2View;

public class DivBaseBinder {
    public static void handleLayoutChange(View target, DivBaseBinder binder, Div2View divView, String widthVariable, DivLayoutProviderVariablesHolder holder, BindingContext context, String heightVariable, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
}
