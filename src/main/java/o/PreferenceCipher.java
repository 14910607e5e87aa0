package o;

/** The cipher o.DimenRes migrates its stored keys and values with (written from its calls): whether it is on, and encrypting a text. */
public interface PreferenceCipher {
    boolean isEnabled();

    String encrypt(String value);
}
