package app;

/** One stored value of an app.AppDetails.Storage (what app.ConsentState restores its settings from). */
public final class StoredEntry {
    /** The key of the stored consent settings (its value is in no file: the class's own name for it). */
    public static final String SETTINGS_KEY = "StoredEntry.SETTINGS_KEY";

    private final String value;

    public StoredEntry(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
