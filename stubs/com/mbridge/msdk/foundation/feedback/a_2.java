// Stand-in for the Mintegral SDK's feedback alert listener (obfuscated foundation.feedback.a, bundled SDK, no registry serves it): the alert opened (a()), closed (close()) or was answered (a(String)).
package com.mbridge.msdk.foundation.feedback;

public interface a_2 {
    void a();

    void close();

    void a(String eventName);
}
