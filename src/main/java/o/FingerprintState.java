/*
 * Two shared static counters, plus a lock object that callers can synchronize on.
 */
package o;

public class FingerprintState {

    public static int activeCount;
    public static int totalCount;
    public static final Object lock = new Object();

}
