/*
 * Option whose blocking and timeout methods each return a TimeoutOption, and whose getValue
 * returns an int.
 */
package o;

import java.util.concurrent.TimeUnit;

public interface TimeoutOption {
    TimeoutOption withBlocking(boolean blocking);

    TimeoutOption withTimeout(long timeout, TimeUnit timeUnit);

    int getValue();
}
