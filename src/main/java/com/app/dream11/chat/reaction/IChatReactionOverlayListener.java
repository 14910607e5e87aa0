/*
 * Callbacks for the reaction overlay: one when it closes, one when a reaction is picked.
 */
package com.app.dream11.chat.reaction;

import o.ReactionItem;

public interface IChatReactionOverlayListener {

  void onOverlayDismissed(boolean isReplyMessage);

  void userReacted(ReactionItem reaction);
}
