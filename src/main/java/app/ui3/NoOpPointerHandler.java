package app.ui3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    public final int kind;
    public static final NoOpPointerHandler NO_OP = new NoOpPointerHandler(0);
    public static final NoOpPointerHandler NO_OP_SECONDARY = new NoOpPointerHandler(1);

    public NoOpPointerHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(J0.r_2 pointerInputScope, o8.d_2 continuation) {
        // Both kinds return Unit at once and read no pointer input, so kind only tells the two
        // instances apart.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
