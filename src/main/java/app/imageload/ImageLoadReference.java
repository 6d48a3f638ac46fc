package app.imageload;

import com.yandex.div.core.DivRequestExecutor$Companion$STUB$1;
import com.yandex.div.core.images.LoadReference;
import com.yandex.div.svg.SvgDivImageLoader;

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
                SvgDivImageLoader.c();
                return;
            default:
                DivRequestExecutor$Companion$STUB$1.a();
                return;
        }
    }
}
