// Stands in for the Mintegral (renamed com.smartdigimkt) SDK's click handler (bundled SDK, no registry serves it).
package com.smartdigimkt.click;

import com.smartdigimkt.model.Campaign;

public interface ClickHandler {
    void handleClick(String extra, Campaign campaign);
}
