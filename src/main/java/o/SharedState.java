/*
 * Holds a public lock object and two mutable static ints, shared process-wide.
 */
package o;

public class SharedState {
    public static final Object lock = new Object();
    public static int version = 0;
    public static int count;
}
