// Stands in for the Mintegral (renamed com.smartdigimkt) SDK's JS video module (bundled SDK, no registry serves it):
// no player; the progress is a plain value a driver can set.
package com.smartdigimkt.jscommon;

public class JsVideoModule {
    public int lastOperation = -1;
    public String progress = "0.0";

    public void videoOperate(int operation) {
        lastOperation = operation;
    }

    public String getCurrentProgress() {
        return "{\"progress\":\"" + progress + "\"}";
    }
}
