/*
 * Serializable holder for an application URL that Gson fills from the appUrl key; it stays an
 * empty string when the key is missing.
 */
package com.app.dream11.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ArchitectureSplitAppInfo implements Serializable {
    @SerializedName(value = "appUrl")
    private String appUrl = "";

    public final String getAppUrl() {
        return this.appUrl;
    }

    public final void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
