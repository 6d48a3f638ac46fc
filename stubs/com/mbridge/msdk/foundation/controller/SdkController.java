// Readable stand-in for the Mintegral SDK's controller singleton (obfuscated foundation.controller.c in the SDK,
// which no registry serves): m() is the instance, d() the context the SDK was started with (the application).
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

import app.core.AppContainer;

public final class SdkController {
    private static final SdkController instance = new SdkController();

    public static SdkController m() {
        return instance;
    }

    public Context d() {
        return AppContainer.context();
    }
}
