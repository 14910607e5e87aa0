/*
 * Immutable value wrapping the name of an action event.
 */
package com.app.dream11.model

data class UPCActionEvent(
    val name: String
)
