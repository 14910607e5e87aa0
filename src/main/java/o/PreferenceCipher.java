package o;

/** The cipher o.EncryptedPreferenceStore migrates its stored keys and values with (written from its calls): whether it is on, and encrypting a text. */
public interface PreferenceCipher {
    boolean isEnabled();

    String encrypt(String value);
}
