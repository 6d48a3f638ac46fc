// Stand-in for the Mintegral SDK's reward-video out listener (obfuscated video.bt.module.orglistener.h, bundled SDK, no registry serves it): the app-facing reward callbacks, some with the ad's ids.
package com.mbridge.msdk.video.bt.module.orglistener;

import com.mbridge.msdk.videocommon.entity.c_2;

public interface h_2 {
    void a(Object adIds);

    void a(Object adIds, String message);

    void a(Object adIds, boolean rewarded, c_2 reward);

    void a(String first, String second);

    void b(String first, String second);

    void a(int code, String first, String second);

    void a(boolean flag, int value);

    void a(boolean flag, String first, String second);
}
