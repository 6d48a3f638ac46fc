// Readable stand-in for the Mintegral SDK's JS module factory (obfuscated video.signal.factory.b in the SDK, which no
// registry serves); the video player UI only passes it through.
package com.mbridge.msdk.video.signal.factory;

public class JsFactory {
}
