/*
 * Holds an enabled flag and optional new-event settings, which default to null.
 */
package com.app.dream11.model

data class EventConfig(
    val isEnabled: Boolean,
    val newEvents: NewEvents? = null
)
