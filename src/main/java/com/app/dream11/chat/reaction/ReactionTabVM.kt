/*
 * Holds one reaction tab's key, drawable resource and count as an immutable value.
 */
package com.app.dream11.chat.reaction

data class ReactionTabVM(
  val key: String,
  val drawable: Int,
  val count: Int
)
