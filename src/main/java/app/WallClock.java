/*
 * Singleton Clock returning system wall time in epoch milliseconds. The private constructor means
 * getInstance always returns one shared object.
 */
package app;

public class WallClock implements Clock {
    private static final WallClock INSTANCE = new WallClock();
    
    private WallClock() {
    }
    
    public static WallClock getInstance() {
        return INSTANCE;
    }
    
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
