// Stand-in for com.google.firebase.remoteconfig.internal.ConfigContainer (Firebase Remote Config): the
// configs, the rollout metadata and the template version of one fetched or active config.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigContainer {
    private final JSONObject configs;
    private final JSONArray rolloutMetadata;
    private final long templateVersionNumber;

    public ConfigContainer(JSONObject configs, JSONArray rolloutMetadata, long templateVersionNumber) {
        this.configs = configs;
        this.rolloutMetadata = rolloutMetadata;
        this.templateVersionNumber = templateVersionNumber;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public JSONArray getRolloutMetadata() {
        return rolloutMetadata;
    }

    public long getTemplateVersionNumber() {
        return templateVersionNumber;
    }
}
