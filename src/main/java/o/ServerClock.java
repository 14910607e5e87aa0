package o;

/**
 * The server's clock as the app last heard it: the time set, moved on by the time passed since; the device's clock
 * until a server time is set.
 */
public final class ServerClock {
    private static final ServerClock INSTANCE = new ServerClock();
    private long offset;

    private ServerClock() {
    }

    public static ServerClock getInstance() {
        return INSTANCE;
    }

    public synchronized void setTime(long serverTime) {
        offset = serverTime - System.currentTimeMillis();
    }

    public synchronized long getTime() {
        return System.currentTimeMillis() + offset;
    }
}
