// Stand-in for the smartdigimkt SDK's quiz-view event tracker (com.smartdigimkt.i3.Tracker), which no
// registry serves. It reports nothing over the network; it keeps the tracked events in order.
package com.smartdigimkt.i3;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    public final List<String> events = new ArrayList<>();

    public void track(String event) {
        events.add(event);
    }

    public void track(String category, String label) {
        events.add(category + ":" + label);
    }
}
