/*
 * A motion duration scale kept in a Compose float snapshot state that starts at 1.0. Writing
 * floatState changes what getScaleFactor returns, and reads go through the snapshot system. The
 * coroutine-context methods treat this object as a single element.
 */
package app.compose;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function2;

public final class FloatStateElement implements MotionDurationScale {
    public final MutableFloatState floatState = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);

    @Override
    public final float getScaleFactor() {
        return this.floatState.getFloatValue();
    }

    @Override
    public final Object fold(Object obj, Function2 suspendLambda2) {
        // Because this is a single element, folding calls the operation exactly once, with the
        // initial value and this object.
        return suspendLambda2.invoke(obj, this);
    }

    @Override
    public final Element get(CoroutineContext.Key contextKey) {
        return MotionDurationScale.DefaultImpls.get(this, contextKey);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key contextKey) {
        return MotionDurationScale.DefaultImpls.minusKey(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return MotionDurationScale.DefaultImpls.plus(this, coroutineContext);
    }
}
