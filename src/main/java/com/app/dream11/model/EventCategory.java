package com.app.dream11.model;

/** The category an analytics event is filed under; $UNKNOWN events are sent without one. */
public enum EventCategory {
    $UNKNOWN,
    LOGIN,
    VERIFICATION;

    public String getName() {
        return name();
    }
}
