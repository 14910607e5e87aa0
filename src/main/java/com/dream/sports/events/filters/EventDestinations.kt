package com.dream.sports.events.filters

/** Where an event can go: the in-house events server and the trackers the client config names by code. */
enum class EventDestinations {
    IN_HOUSE,
    APPSFLYER,
    FIREBASE,
    FIREBASE_CRASHLYTICS,
    CLEVERTAP,
    APPTIMIZE,
    IXTELIN,
    DATADOG,
    SEGMENT
}
