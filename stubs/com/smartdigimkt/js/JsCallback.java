// Stands in for the Mintegral (renamed com.smartdigimkt) SDK's JS callback base (bundled SDK, no registry serves it).
package com.smartdigimkt.js;

public abstract class JsCallback {
    public void onLoaded() {}

    public void onShowFailed(int status, String errorMessage, String url) {}

    public void onClosed(String url) {}
}
