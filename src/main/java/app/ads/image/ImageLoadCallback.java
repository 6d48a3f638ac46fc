/*
 * Applies the outcome of an image load to one of two image views of a CarouselLayout: mode 0
 * targets primaryImage and any other mode targets secondaryImage. A loaded bitmap is shown only if
 * it has not been recycled, and a failed load shows a fixed drawable resource instead.
 */
package app.ads.image;

import android.graphics.Bitmap;

import app.carousel.CarouselLayout;

import com.smartdigimkt.image.ImageLoadListener;

public final class ImageLoadCallback implements ImageLoadListener {
    public final int mode;
    /**
     * Drawable resource id used in place of the image.
     */
    public final int imageResId;
    public final CarouselLayout host;

    public ImageLoadCallback(CarouselLayout host, int imageResId, int mode) {
        this.mode = mode;
        this.host = host;
        this.imageResId = imageResId;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String str) {
        switch (this.mode) {
            case 0:
                // A recycled bitmap cannot be drawn, so it is dropped and the view keeps whatever
                // it showed before.
                if (!bitmap.isRecycled()) {
                    this.host.primaryImage.setImageBitmap(bitmap);
                    return;
                }
                return;
            default:
                if (!bitmap.isRecycled()) {
                    this.host.secondaryImage.setImageBitmap(bitmap);
                    return;
                }
                return;
        }
    }

    // Falls back to the placeholder resource when loading fails
    @Override
    public final void onImageFailed(String str, String str1) {
        switch (this.mode) {
            case 0:
                this.host.primaryImage.setImageResource(this.imageResId);
                return;
            default:
                this.host.secondaryImage.setImageResource(this.imageResId);
                return;
        }
    }
}
