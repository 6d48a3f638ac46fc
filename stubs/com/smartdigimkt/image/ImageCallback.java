// Stands in for the smartdigimkt ad SDK's image loader callback (bundled SDK, no registry serves it).
package com.smartdigimkt.image;

import android.graphics.Bitmap;

public interface ImageCallback {
    void onImageLoaded(Bitmap bitmap, String url);

    void onLoadFinished(String url, String bigPicUrl);
}
