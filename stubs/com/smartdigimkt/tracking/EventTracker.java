// Stands in for the Mintegral (renamed com.smartdigimkt) SDK's open-measurement event tracker (bundled SDK, no
// registry serves it): counts the events instead of sending them.
package com.smartdigimkt.tracking;

public class EventTracker {
    public int endcardShows;
    public int clicks;

    public void trackEndcardShow() {
        endcardShows++;
    }

    public void trackClick() {
        clicks++;
    }
}
