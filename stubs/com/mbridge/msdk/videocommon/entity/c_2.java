// Stand-in for the Mintegral SDK's reward entity (obfuscated videocommon.entity.c, bundled SDK, no registry serves it): only passed on to the reward listener.
package com.mbridge.msdk.videocommon.entity;

public class c_2 {
}
