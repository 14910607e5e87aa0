package common;

import org.junit.Test;

import shared.TimestampOffsetTracker;

/** A shared timestamp tracker refuses shared initialisation outside shared mode. */
public class RuntimeChecksTest {

    @Test(expected = IllegalStateException.class)
    public void sharedInitialisationNeedsSharedMode() throws InterruptedException {
        new TimestampOffsetTracker(0L).initializeOrWait(true, 5L);
    }
}
