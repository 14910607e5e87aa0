package com.app.dream11.model;

import common.JsonField;

public final class ClientConfigResponse {
    @JsonField(value = "data")
    private ConfigData configData;

    public final ConfigData getConfigData() {
        return this.configData;
    }

    public final void setConfigData(ConfigData configData) {
        this.configData = configData;
    }
}
