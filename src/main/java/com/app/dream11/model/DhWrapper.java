/*
 * Gson wrapper whose type key deserializes into an EventsList, read and replaced through the
 * getter and setter.
 */
package com.app.dream11.model;

import com.google.gson.annotations.SerializedName;

public final class DhWrapper {
    @SerializedName(value = "type")
    private EventsList eventObj;

    public final EventsList getEventObj() {
        return this.eventObj;
    }

    public final void setEventObj(EventsList eventsList) {
        this.eventObj = eventsList;
    }
}
