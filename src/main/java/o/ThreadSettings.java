package o;

import java.util.concurrent.TimeUnit;

/** The settings o/PriorityThreadWrapper writes through to and reads from (written from its three calls). */
public interface ThreadSettings {
    void setFlag(boolean value);

    void setTimeout(long timeout, TimeUnit timeUnit);

    int getValue();
}
