package app.imageload;

import com.yandex.div.core.images.LoadReference;

/**
 * The kind picks the cancel path: 0 uses the SVG loader, and any other value uses the executor
 * stub.
 */
public final class ImageLoadReference implements LoadReference {
    public final int kind;

    public ImageLoadReference(int kind) {
        this.kind = kind;
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                // The SVG loader's reference has nothing left to cancel (DivKit's no-op lambda).
                return;
            default:
                // The stub request executor's reference cancels nothing either.
                return;
        }
    }
}
