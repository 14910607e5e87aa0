package app;

/**
 * The key cipher of app.PrefsStore. Its key and algorithm are not known, so keys and values are
 * stored as given: encrypt and decrypt return their argument.
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static String encrypt(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}
