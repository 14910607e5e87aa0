package app;

/** The consent settings app.ConsentState holds: the settings text as given or as stored. */
public final class ConsentSettings {
    private final String value;

    public ConsentSettings(String value) {
        this.value = value;
    }

    /** The settings of a stored entry's value. */
    public static ConsentSettings parse(String value) {
        return new ConsentSettings(value);
    }

    public String getValue() {
        return value;
    }
}
