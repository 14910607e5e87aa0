package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import okio.Buffer;
import org.junit.Test;

/** Rules of classes brought in from pending/ by the o/ L–Z part. */
public class WaitingRulesTest {

    /** retry stops at maxAttempts even when shouldRetry keeps answering a next input. */
    @Test
    public void retryStopsAfterMaxAttempts() {
        List<Integer> inputs = new ArrayList<>();
        Integer result = Retries.<Integer, Integer, RuntimeException>retry(3, 1,
                input -> { inputs.add(input); return input * 10; },
                (input, res) -> input + 1);
        assertEquals(30, (int) result);
        assertEquals(List.of(1, 2, 3), inputs);
    }

    /** retry stops as soon as shouldRetry answers null. */
    @Test
    public void retryStopsWhenDecisionIsNull() {
        List<Integer> inputs = new ArrayList<>();
        Retries.<Integer, Integer, RuntimeException>retry(5, 7,
                input -> { inputs.add(input); return input; }, (input, res) -> null);
        assertEquals(List.of(7), inputs);
    }

    /** A body is text unless one of its first code points is a non-whitespace control character. */
    @Test
    public void textStreamDetection() {
        assertTrue(TextChecker.isTextStream(new Buffer().writeUtf8("{\"a\": 1}\n\t")));
        assertFalse(TextChecker.isTextStream(new Buffer().write(new byte[] {0x00, 0x01, 0x02})));
    }

    @Test
    public void longProgressionSteps() {
        LongProgressionIterator it = new LongProgressionIterator(1, 7, 3);
        List<Long> seen = new ArrayList<>();
        while (it.hasNext()) {
            seen.add(it.nextLong());
        }
        assertEquals(List.of(1L, 4L, 7L), seen);
        assertFalse(new LongProgressionIterator(5, 1, 1).hasNext());
    }

    /** A measurement needs its name, value and duration; equal measurements hash alike. */
    @Test
    public void measurementBuilderNeedsAllProperties() {
        Measurement a = Measurement.builder().setName("ttfb").setValue(3).setDuration(40).build();
        assertEquals(a, Measurement.builder().setName("ttfb").setValue(3).setDuration(40).build());
        assertEquals(a.hashCode(), Measurement.builder().setName("ttfb").setValue(3).setDuration(40).build().hashCode());
        try {
            Measurement.builder().setName("ttfb").setValue(3).build();
            throw new AssertionError("built without a duration");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().endsWith(" duration"));
        }
    }
}
