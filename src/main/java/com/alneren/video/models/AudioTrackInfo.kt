/*
 * Holds one audio track's details; bitrate is text, while title is an integer.
 */
package com.alneren.video.models

data class AudioTrackInfo(
  val index: Int, val language: String, val bitrate: String, val title: Int, val type: String
)
