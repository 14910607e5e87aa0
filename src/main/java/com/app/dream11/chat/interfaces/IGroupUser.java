package com.app.dream11.chat.interfaces;

/**
 * A member of a group channel: an admin flag the screens may change, and the member's state.
 */
public interface IGroupUser extends IChatUser {
    boolean isAdmin();

    void setAdmin(boolean isAdmin);

    boolean getHasMemberJoined();

    boolean isMemberInvited();
}
