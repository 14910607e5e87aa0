package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import shared.TimestampOffsetTracker;

/** The checks the code calls through kotlin.jvm.internal.Intrinsics, ExoPlayer's Assertions and Dagger's Preconditions. */
public class RuntimeChecksTest {

    @Test
    public void nullParameterIsRefusedWithItsName() {
        try {
            new BannerId(null);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("parameter value"));
        }
    }

    @Test
    public void equalityComparesTheValues() {
        assertEquals(new BannerId("top"), new BannerId(new String("top")));
        assertNotEquals(new BannerId("top"), new BannerId("bottom"));
    }

    @Test(expected = IllegalStateException.class)
    public void sharedInitialisationNeedsSharedMode() throws InterruptedException {
        new TimestampOffsetTracker(0L).initializeOrWait(true, 5L);
    }
}
