package com.app.dream11.chat.interfaces;

/**
 * A chat participant as the chat screens see it: ids and names from the chat service, and the
 * still-encrypted profile data that reply messages carry along.
 */
public interface IChatUser {
    String getUserId();

    String getTeamName();

    String getFirstName();

    String getProfilePicUrl();

    String getEncryptedMetaData();

    String getEncryptedProfilePic();

    boolean isCurrentUser();

    /** The user's app user id, which is their chat user id; -1 when that is not a number. */
    default int getDream11UserId() {
        try {
            return Integer.parseInt(getUserId());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
