// Stand-in for the Mintegral SDK's dynamic view listener (obfuscated video.dynview.listener.a, bundled SDK, no registry serves it): the dynamic view reports its state ("mute", "position") as a map.
package com.mbridge.msdk.video.dynview.listener;

import java.util.Map;

public interface a_2 {
    void a(Map map);
}
