package o;

/** The setting key o.MessageHandler reads its flag under; the key's text is in no file. */
public final class PreferenceKeys {
    public static final String FLAG = "flag";

    private PreferenceKeys() {
    }
}
