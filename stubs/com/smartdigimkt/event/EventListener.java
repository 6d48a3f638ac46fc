// Stands in for the smartdigimkt ad SDK's web view event listener (bundled SDK, no registry serves it).
package com.smartdigimkt.event;

public interface EventListener {
    void onEvent(int code, Object data);
}
