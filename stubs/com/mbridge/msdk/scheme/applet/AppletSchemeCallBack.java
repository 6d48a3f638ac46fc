// Stands in for the Mintegral SDK's WeChat applet scheme callback base (bundled SDK, no registry serves it).
package com.mbridge.msdk.scheme.applet;

public abstract class AppletSchemeCallBack {
    protected void onRequestStart() {}

    protected void onRequestSuccess(String deepLinkUrl) {}

    protected void onRequestFailed(int errorCode, String errorMessage, String clickUrl) {}
}
