/*
 * Holds one reaction in an observable field, an observable flag for whether the current user made
 * it, and the listener for reaction clicks. Both observables can be rebound or updated after
 * construction without replacing the item.
 */
package com.app.dream11.chat.reaction;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import o.ReactionItem;

public final class ChatReactionItemVM extends BaseObservable {

  private final IReactionListener handler;
  private final ObservableBoolean isSelfReaction;
  private final ObservableField<ReactionItem> reaction;

  public ChatReactionItemVM(ReactionItem reaction, IReactionListener handler) {
    super();
    this.handler = handler;
    // Always starts false, so whoever builds the item must set it when the reaction is the user's
    // own.
    this.isSelfReaction = new ObservableBoolean(false);
    this.reaction = new ObservableField<>(reaction);
  }

  public final IReactionListener getHandler() {
    return this.handler;
  }

  public final ObservableBoolean isSelfReaction() {
    return this.isSelfReaction;
  }

  public final ObservableField<ReactionItem> getReaction() {
    return this.reaction;
  }
}
