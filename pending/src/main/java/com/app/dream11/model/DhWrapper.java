package com.app.dream11.model;

import common.JsonField;

public final class DhWrapper {
    @JsonField(value = "type")
    private EventsList eventObj;

    public final EventsList getEventObj() {
        return this.eventObj;
    }

    public final void setEventObj(EventsList eventsList) {
        this.eventObj = eventsList;
    }
}
