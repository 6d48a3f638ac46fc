/*
 * Holds a string tag with a BridgeHandle; both fields are final and set only by the constructor.
 */
package app.async;

import ads.bridge.BridgeHandle;

public final class TaggedRef {
    public final String tag;
    public final BridgeHandle ref;

    public TaggedRef(String tag, BridgeHandle ref) {
        this.tag = tag;
        this.ref = ref;
    }
}
