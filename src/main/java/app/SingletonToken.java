/*
 * Marker type with a single shared instance and no state. The private constructor blocks other
 * instances.
 */
package app;

public final class SingletonToken {
    public static final SingletonToken INSTANCE = new SingletonToken();

    private SingletonToken() {
    }
}
