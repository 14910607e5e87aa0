/*
 * Gson model for a config response whose data key holds the ConfigData; the field stays null when
 * the key is missing.
 */
package com.app.dream11.model;

import com.google.gson.annotations.SerializedName;

public final class ClientConfigResponse {
    @SerializedName(value = "data")
    private ConfigData configData;

    public final ConfigData getConfigData() {
        return this.configData;
    }

    public final void setConfigData(ConfigData configData) {
        this.configData = configData;
    }
}
