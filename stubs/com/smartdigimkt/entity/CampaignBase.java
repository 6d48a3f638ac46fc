// Stands in for the Mintegral (renamed com.smartdigimkt) SDK's public campaign type (bundled SDK, no registry serves it).
package com.smartdigimkt.entity;

public class CampaignBase {
    private String id = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
