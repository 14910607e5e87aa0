package com.app.dream11.integration;

/** The analytics back ends an event can be sent to. */
public enum EventTracker {
    IN_HOUSE,
    APPSFLYER,
    CLEVERTAP,
    FIREBASE,
    FIREBASE_CRASHLYTICS,
    INSTABUG,
    IXTELIN,
    PLOTLINE
}
