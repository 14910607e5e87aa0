/*
 * Message queue contract. Callbacks are obtained by integer type with optional int arguments and
 * an object, then posted or scheduled. Pending work is queried by type and removed by type or key.
 */
package o;

public interface MessageDispatcher {

    boolean post(Callback runnable);

    boolean post(Runnable runnable);

    boolean isRunning(int type);

    Callback obtain(int type1);

    Callback obtain(int type1, Object obj);

    Callback obtain(int type1, int arg1, int arg2);

    Callback obtain(int type1, int arg1, int arg2, Object obj);

    boolean schedule(int type1, long delayUntil);

    boolean hasMessages(int type1);

    void clear(int type);

    void remove(Object key);

    interface Callback {
        void run();
    }
}
