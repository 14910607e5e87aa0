package com.alneren.video.models

/**
 * The kind of device hosting the player.
 */
enum class VideoHostType {
    MOBILE
}
