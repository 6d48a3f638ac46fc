/*
 * Long-click listener that passes its stored expression, context, binder, target view and action
 * list to DivActionBinder.handleLongClick.
 */
package ui.listeners;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class DivLongClickListener implements View.OnLongClickListener {

    public final View target;

    public final Expression expression;

    public final List actions;

    public final BindingContext context;

    public final DivActionBinder binder;

    public DivLongClickListener(View view, Expression expression, BindingContext bindingContext, DivActionBinder divActionBinder, List list) {
        this.target = view;
        this.expression = expression;
        this.actions = list;
        this.context = bindingContext;
        this.binder = divActionBinder;
    }

    @Override
    public final boolean onLongClick(View view) {
        List list = this.actions;
        DivActionBinder divActionBinder = this.binder;
        // Android treats a true return as a long click that is already handled.
        return DivActionBinder.handleLongClick(this.expression, this.context, divActionBinder, this.target, list, view);
    }
}
