package o;

import android.content.Context;

import app.StringCipher;

/**
 * Turns the profile picture a chat user carries into its URL. The chat stores it through the app's cipher,
 * whose key is not known here (see app.StringCipher): the value is taken as it is.
 */
public final class ProfilePicResolver {
    public static ProfilePicResolver get(Context context) {
        return new ProfilePicResolver();
    }

    public String resolve(String profilePic) {
        return StringCipher.decrypt(profilePic);
    }
}
