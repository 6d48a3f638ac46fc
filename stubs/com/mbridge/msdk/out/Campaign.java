// Stands in for the Mintegral SDK's public campaign (com.mbridge.msdk.out.Campaign, bundled SDK, no registry serves it).
package com.mbridge.msdk.out;

public class Campaign {
    private String id = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
