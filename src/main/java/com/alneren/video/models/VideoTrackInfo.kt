/*
 * Holds one video track's id, codec string, width, height and integer bitrate.
 */
package com.alneren.video.models

data class VideoTrackInfo(
  val trackId: Int, val codecs: String, val width: Int, val bitrate: Int, val height: Int
)
