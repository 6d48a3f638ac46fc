// Stands in for the Mintegral (renamed com.smartdigimkt) SDK's JS container module (bundled SDK, no registry serves
// it).
package com.smartdigimkt.jscommon;

public class JsContainerModule {
    public int endcardShownWith = -1;

    public void showEndcard(int type) {
        endcardShownWith = type;
    }
}
