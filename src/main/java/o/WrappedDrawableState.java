/*
 * Holds a shared static lock object and mutable counter, mode and flags fields.
 */
package o;

public class WrappedDrawableState {
    public static final Object lock = new Object();

    public static int counter = 0;
    public static int mode;
    public static int flags = 0;
}
