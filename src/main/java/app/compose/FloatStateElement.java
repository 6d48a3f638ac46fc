package app.compose;

import app.encoding.ModalContainer;
import app.coroutines.ContextKey;
import app.coroutines.CoroutineContext;
import app.coroutines.Element;
import app.function.SuspendLambda2;
import app.modifier.ModifierElement;
import app.runtime.MutableFloat;

/**
 * A context element whose value starts at 1.0. Lookup, removal and combining are delegated to
 * ModalContainer.
 */
public final class FloatStateElement implements ModifierElement {
    public final MutableFloat floatState = new MutableFloat(1.0f);

    @Override
    public final float getValue() {
        return this.floatState.get();
    }

    @Override
    public final Object fold(Object obj, SuspendLambda2 suspendLambda2) {
        // With a single element, the operation runs exactly once, on this element.
        return suspendLambda2.invoke(obj, this);
    }

    @Override
    public final Element get(ContextKey contextKey) {
        return ModalContainer.get(this, contextKey);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        return ModalContainer.minusKey(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ModalContainer.plus(this, coroutineContext);
    }
}
