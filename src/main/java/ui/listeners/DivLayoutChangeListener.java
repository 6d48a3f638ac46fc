/*
 * Layout-change listener that holds a target view, a binder, a Div2View, two variable strings, a
 * variables holder and a binding context. On each layout change it passes all of them, with every
 * event argument, to DivBaseBinder.handleLayoutChange.
 */
package ui.listeners;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.DivBaseBinder;
import com.yandex.div.core.view2.divs.DivLayoutProviderVariablesHolder;

public final class DivLayoutChangeListener implements View.OnLayoutChangeListener {

    public final View targetView;

    public final DivBaseBinder binder;

    public final Div2View divView;

    public final String firstVariable;

    public final DivLayoutProviderVariablesHolder variablesHolder;

    public final BindingContext bindingContext;

    public final String secondVariable;

    public DivLayoutChangeListener(View view, DivBaseBinder divBaseBinder, Div2View div2View, String str, DivLayoutProviderVariablesHolder divLayoutProviderVariablesHolder, BindingContext bindingContext, String str2) {
        this.targetView = view;
        this.binder = divBaseBinder;
        this.divView = div2View;
        this.firstVariable = str;
        this.variablesHolder = divLayoutProviderVariablesHolder;
        this.bindingContext = bindingContext;
        this.secondVariable = str2;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        BindingContext bindingContext = this.bindingContext;
        DivBaseBinder divBaseBinder = this.binder;
        Div2View div2View = this.divView;
        DivLayoutProviderVariablesHolder divLayoutProviderVariablesHolder = this.variablesHolder;
        // firstVariable goes before the holder and secondVariable after the context, so swapping
        // them changes what the handler receives. The new bounds are passed before the old bounds.
        DivBaseBinder.handleLayoutChange(this.targetView, divBaseBinder, div2View, this.firstVariable, divLayoutProviderVariablesHolder, bindingContext, this.secondVariable, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
