/*
 * Carries an Int id and a FlowState together, compared by value as a data class.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.model.FlowState

data class ChatNavigationEvent(
  val id: Int,
  val flowState: FlowState
)
