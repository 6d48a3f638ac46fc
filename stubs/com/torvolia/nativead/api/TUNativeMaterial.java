// Stand-in for TopOn's com.torvolia.nativead.api.TUNativeMaterial (the TopOn SDK is not served by any registry): empty material.
package com.torvolia.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import java.util.List;

/**
 * Every getter returns null here, whereas the SDK's material carries the loaded ad's assets.
 */
public class TUNativeMaterial {
    public String getTitle() { return null; }
    public String getDescriptionText() { return null; }
    public String getCallToActionText() { return null; }
    public View getAdIconView() { return null; }
    public String getIconImageUrl() { return null; }
    public View getAdLogoView() { return null; }
    public String getAdFrom() { return null; }
    public String getDomain() { return null; }
    public String getWarning() { return null; }
    public View getAdMediaView(Object... params) { return null; }
    public List<String> getImageUrlList() { return null; }
    public String getMainImageUrl() { return null; }
}
