// Stands in for the smartdigimkt ad SDK's background bitmap task (bundled SDK, no registry serves it):
// the SDK processes the bitmap (kind 5: the blurred video background) off the main thread and hands it
// back to its owner; the stand-in keeps the input and does no processing.
package task;

import android.graphics.Bitmap;

public final class BitmapTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Bitmap bitmap;
    public final boolean recycle;

    public BitmapTask(int kind, Object owner, Bitmap bitmap, boolean recycle) {
        this.kind = kind;
        this.owner = owner;
        this.bitmap = bitmap;
        this.recycle = recycle;
    }

    @Override
    public void run() {
    }
}
