package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.user.User;

/**
 * A chat service user with the first name and profile picture already decrypted by the caller.
 * The nickname is the team name; the raw profile URL and metadata stay encrypted.
 */
public class ChatUser implements IChatUser {
    private final User user;
    private final String firstName;
    private final String profilePicUrl;
    private final boolean isCurrentUser;

    public ChatUser(User user, String firstName, String profilePicUrl, boolean isCurrentUser) {
        this.user = user;
        this.firstName = firstName;
        this.profilePicUrl = profilePicUrl;
        this.isCurrentUser = isCurrentUser;
    }

    @Override
    public String getUserId() {
        return user.getUserId();
    }

    @Override
    public String getTeamName() {
        return user.getNickname();
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    @Override
    public String getEncryptedMetaData() {
        return user.getMetaData().get(META_DATA_KEY);
    }

    @Override
    public String getEncryptedProfilePic() {
        return user.getProfileUrl();
    }

    @Override
    public boolean isCurrentUser() {
        return isCurrentUser;
    }

    /** The user metadata entry that holds the encrypted profile details. */
    public static final String META_DATA_KEY = "md";
}
