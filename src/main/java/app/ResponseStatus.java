/*
 * Immutable value holder for a major, minor and patch number plus a text label. All are set in the
 * constructor and only read through getters.
 */
package app;

public class ResponseStatus {

    private final int major;
    private final int minor;
    private final int patch;
    /**
     * Stored as given, with no null or format check.
     */
    private final String label;

    public ResponseStatus(int major, int minor, int patch, String label) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.label = label;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getPatch() {
        return patch;
    }

    public String getLabel() {
        return label;
    }

}
