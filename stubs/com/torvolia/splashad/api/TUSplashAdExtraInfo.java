// Stand-in for TopOn's com.torvolia.splashad.api.TUSplashAdExtraInfo (the TopOn SDK is not served by any registry).
package com.torvolia.splashad.api;

public class TUSplashAdExtraInfo {
}
