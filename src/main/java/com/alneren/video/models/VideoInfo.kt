/*
 * Bundles the audio track list and the video track list into one value.
 */
package com.alneren.video.models

data class VideoInfo(
  val audioTrackInfo: List<AudioTrackInfo>, val videoTrackInfo: List<VideoTrackInfo>
)
