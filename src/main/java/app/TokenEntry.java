package app;

/** A stored token as app.TokenUtils and app.TokenStateListener read it: the token, when it was made and how long it lasts (seconds). */
public interface TokenEntry {
    String getToken();

    long getCreationTime();

    long getExpiresIn();
}
