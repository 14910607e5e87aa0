package com.alneren.video.models

/**
 * Lifecycle of the view hosting a player.
 */
enum class HostState {
    CREATED,
    ATTACHED,
    RESUMED,
    PAUSED,
    DEATTACHED,
    DESTROYED
}
