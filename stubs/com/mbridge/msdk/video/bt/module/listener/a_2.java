// Stand-in for the Mintegral SDK's reward-video event listener (obfuscated video.bt.module.listener.a, bundled SDK, no registry serves it): the events the host forwards to its reward listener.
package com.mbridge.msdk.video.bt.module.listener;

import com.mbridge.msdk.videocommon.entity.c_2;

public interface a_2 {
    void a();

    void a(String message);

    void a(String first, String second);

    void b(String first, String second);

    void a(int code, String first, String second);

    void a(boolean flag, int value);

    void a(boolean rewarded, c_2 reward);

    void a(boolean flag, String first, String second);
}
