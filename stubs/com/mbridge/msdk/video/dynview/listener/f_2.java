// Stand-in for the Mintegral SDK's dynamic view size listener (obfuscated video.dynview.listener.f, bundled SDK, no registry serves it): a() is called once the views have their sizes.
package com.mbridge.msdk.video.dynview.listener;

public interface f_2 {
    void a();
}
