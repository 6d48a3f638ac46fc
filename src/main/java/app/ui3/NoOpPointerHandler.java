/*
 * Pointer-input block that returns Unit at once for either kind, so it awaits and handles no
 * pointer events; NO_OP and NO_OP_SECONDARY differ only in their kind value.
 */
package app.ui3;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NoOpPointerHandler implements Function2<PointerInputScope, Continuation<? super Unit>, Object> {
    public final int kind;
    public static final NoOpPointerHandler NO_OP = new NoOpPointerHandler(0);
    public static final NoOpPointerHandler NO_OP_SECONDARY = new NoOpPointerHandler(1);

    public NoOpPointerHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        // Both branches return the same result without suspending.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
