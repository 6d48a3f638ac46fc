/*
 * Click listener that holds an expression, a binding context, a binder, a target view and an
 * action list. It passes all of them to DivActionBinder.handleClick on each click.
 */
package ui.listeners;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class DivClickListener implements View.OnClickListener {

    public final View target;

    public final Expression expression;

    public final List actions;

    public final BindingContext context;

    public final DivActionBinder binder;

    public DivClickListener(View view, Expression expression, BindingContext bindingContext, DivActionBinder divActionBinder, List list) {
        this.target = view;
        this.expression = expression;
        this.actions = list;
        this.context = bindingContext;
        this.binder = divActionBinder;
    }

    @Override
    public final void onClick(View view) {
        List list = this.actions;
        DivActionBinder divActionBinder = this.binder;
        // The view fixed at construction and the view that received the click are passed
        // separately, in that order.
        DivActionBinder.handleClick(this.expression, this.context, divActionBinder, this.target, list, view);
    }
}
