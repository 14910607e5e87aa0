/*
 * Static hooks used by the default `setDefaultNavigationContentDescription` instance. `Instrument`
 * returns its shared handle, and the other two methods do nothing.
 */
package o;

public final class setDefaultNavigationIcon {
    static {
        // Forces initialization of the default instance.
        setDefaultNavigationContentDescription description = setDefaultNavigationContentDescription.$values;
    }

    public static setDefaultNavigationContentDescription.values Instrument() {
        return setDefaultNavigationContentDescription.values.$values;
    }

    public static void valueOf() {
    }

    public static void $values() {
    }
}
