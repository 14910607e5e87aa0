/*
 * Holds an event's name, enabled flag and integrations list. All three are nullable.
 */
package com.app.dream11.model

data class Events(
    val eventName: String?,
    val enabled: Boolean?,
    val integrations: List<Integrations>?
)
