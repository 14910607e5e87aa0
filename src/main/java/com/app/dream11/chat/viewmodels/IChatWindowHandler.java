/*
 * Callbacks a chat window uses to report reaction picks, retry taps, overlay dismissal and
 * scroll-to-bottom taps.
 */
package com.app.dream11.chat.viewmodels;

import o.ReactionItem;

public interface IChatWindowHandler {

    void onReactionSelected(ReactionItem model);

    void onRetryClick();

    void onReactionOverlayDismissed(boolean isListScrollLockEnabled);

    void onScrollBottomButtonClick();
}
