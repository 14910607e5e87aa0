package com.app.dream11.model

/**
 * One analytics integration of an event: its name, whether the event goes to it, and which
 * properties it takes.
 */
data class Integrations(
    val name: String?,
    val enable: Boolean?,
    val properties: List<Properties>?
)
