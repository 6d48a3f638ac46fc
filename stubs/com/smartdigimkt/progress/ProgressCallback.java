// Stands in for the smartdigimkt ad SDK's playback progress callback (bundled SDK, no registry serves it).
package com.smartdigimkt.progress;

public interface ProgressCallback {
    void onProgress(float percent, float position);
}
