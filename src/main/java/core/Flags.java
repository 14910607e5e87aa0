/*
 * Class-wide static switch that starts as false and is read through isEnabled.
 */
package core;

public class Flags {
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }
}
