/*
 * Config payload with the unsupported-integration settings and, under the dh_wrapper key, the
 * events wrapper. The first field has no annotation, so Gson matches it by its field name,
 * unSupportedIntegrations.
 */
package com.app.dream11.model;

import com.google.gson.annotations.SerializedName;

public final class ConfigData {

    private UnSupportedIntegrations unSupportedIntegrations;

    @SerializedName(value = "dh_wrapper")
    private DhWrapper eventsData;

    public final UnSupportedIntegrations getUnSupportedIntegrations() {
        return this.unSupportedIntegrations;
    }

    public final void setUnSupportedIntegrations(UnSupportedIntegrations unSupportedIntegrations) {
        this.unSupportedIntegrations = unSupportedIntegrations;
    }

    public final DhWrapper getEventsData() {
        return this.eventsData;
    }

    public final void setEventsData(DhWrapper dhWrapper) {
        this.eventsData = dhWrapper;
    }
}
