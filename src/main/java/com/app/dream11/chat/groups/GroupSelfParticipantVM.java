/*
 * Binds a chat user and an admin flag to a view for data binding, and passes clicks to a handler.
 */
package com.app.dream11.chat.groups;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.chat.interfaces.IChatUser;

public final class GroupSelfParticipantVM extends BaseObservable {
  private IChatUser chatUser;
  private final GroupSelfParticipantHandler handler;
  private final ObservableBoolean isUserAdmin;

  public GroupSelfParticipantVM() {
    // The no-argument form leaves the handler null, so callers of getHandler must allow for null.
    this(null);
  }

  public GroupSelfParticipantVM(GroupSelfParticipantHandler groupSelfParticipantHandler) {
    this.handler = groupSelfParticipantHandler;
    // Starts false. As its own observable field, it notifies bindings when set, without needing
    // notifyChange.
    this.isUserAdmin = new ObservableBoolean(false);
  }

  public final GroupSelfParticipantHandler getHandler() {
    return this.handler;
  }

  public final IChatUser getChatUser() {
    return this.chatUser;
  }

  public final void setChatUser(IChatUser iChatUser) {
    this.chatUser = iChatUser;
    // notifyChange refreshes every bound property, because chatUser has no property id of its own.
    notifyChange();
  }

  public final ObservableBoolean isUserAdmin() {
    return this.isUserAdmin;
  }

  /**
   * Receives the view model itself, so a single handler can serve several instances.
   */
  public interface GroupSelfParticipantHandler {
    void onSelfParticipantClicked(GroupSelfParticipantVM groupSelfParticipantVM);
  }
}
