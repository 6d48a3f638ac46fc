// Stands in for the smartdigimkt (renamed Mintegral) ad SDK's campaign item (bundled SDK, no registry serves it).
package com.smartdigimkt.item;

public class AdItem {
    private final int id;

    public AdItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
