package com.app.dream11.model

/**
 * The client config's events by name, each with the integrations it goes to.
 */
data class EventsList(
    val eventList: HashMap<String, Events>?
)
