/*
 * Receives image-load results for an AdView and routes each bitmap by mode: mode 0 hands a live
 * bitmap to a BitmapTask run on the shared thread pool, and any other mode adds an ImageView
 * showing the bitmap to the host layout. onLoadFinished does nothing, so all work happens in
 * onImageLoaded.
 */
package app.overlay;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.smartdigimkt.image.ImageCallback;
import com.smartdigimkt.thread.ThreadPool;
import com.smartdigimkt.util.Provider;
import ads.AdView;
import task.BitmapTask;

/**
 * {@link ImageCallback} for {@link AdView}. In mode 0 a loaded bitmap is
 * handed to a background {@link BitmapTask}; in any other mode it is shown as
 * a small image in the bottom right corner of the host view.
 */
public final class ImageLoadCallback implements ImageCallback {

    public final int mode;
    public final AdView host;

    public ImageLoadCallback(AdView host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onLoadFinished(String url, String bigPicUrl) {
    }

    @Override
    public final void onImageLoaded(final Bitmap bitmap, final String url) {
        switch (mode) {
            case 0:
                try {
                    // A null or recycled bitmap is skipped, so no task is queued; any Throwable
                    // from building or submitting the task is caught and dropped, so this branch
                    // does not throw.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        BitmapTask task = new BitmapTask(5, this, bitmap, false);
                        ThreadPool.executor().execute(task);
                    }
                } catch (Throwable e) {
                    e.getMessage();
                }
                break;
            default:
                showBitmapOverlay(bitmap, url);
                break;
        }
    }

    private final void showBitmapOverlay(final Bitmap bitmap, final String url) {
        // Height is fixed at 12dp and width follows the aspect ratio: a 40x20 bitmap gives ratio
        // 2.0, so the view is 24dp wide and 12dp tall.
        float ratio = (bitmap.getWidth() * 1.0f) / bitmap.getHeight();
        int size = Provider.dp(host.context, 12.0f);
        ImageView imageView = new ImageView(host.context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams((int) (size * ratio), size);
        params.addRule(11);
        params.addRule(12);
        params.bottomMargin = Provider.dp(host.context, 5.0f);
        params.rightMargin = Provider.dp(host.context, 12.0f);
        host.addView(imageView, params);
    }
}
