// Stands in for the Mintegral (renamed com.smartdigimkt) SDK's volume observer (bundled SDK, no registry serves it).
package com.smartdigimkt.volume;

public final class VolumeObserver {
    public interface Listener {
        void onVolumeChanged(double volume);
    }

    private VolumeObserver() {}
}
