/*
 * Turns a stream of errors into a stream of timer ticks. Each retry is delayed by a jittered power
 * of the base delay, and the stream fails once the retry budget is spent. apply wraps the error
 * Flowable in a flatMap whose inner function counts attempts, and the static helpers compute the
 * exponent, the power and the jitter.
 */
package o;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import kotlin.random.Random;
import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;

public final class RetryWithBackoff implements Function {
    private final long baseDelay;
    private final int maxRetries;

    public RetryWithBackoff(int i, long j) {
        this.maxRetries = i;
        this.baseDelay = j;
    }

    @Override
    public Object apply(Object o1) {
        return apply((Flowable) o1);
    }

    public Flowable<Long> apply(final Flowable<Throwable> flowable) {
        Flowable<Long> flatMap = flowable.flatMap(new Function() {

            // One counter per call to apply, shared by every error that flows through the returned
            // Flowable and never reset.
            private int attempt;

            @Override
            public Object apply(Object o1) {
                return apply((Throwable) o1);
            }

            public Flowable<Long> apply(final Throwable th) {
                attempt = attempt + 1;
                // After maxRetries errors have been delayed, the next one is re-emitted as an
                // error; with maxRetries 0 the first error fails at once.
                if (attempt
                        > RetryWithBackoff.getMaxRetries(RetryWithBackoff.this)) {
                    final Flowable<Long> error = Flowable.error(th);
                    return error;
                }
                // Delay grows with the attempt count and is capped at 10 seconds.
                final Flowable<Long> timer = Flowable.timer(
                        RangesKt.coerceAtMost(
                                RetryWithBackoff.delayFor(RetryWithBackoff.this,
                                        RetryWithBackoff.getBaseDelay(RetryWithBackoff.this),
                                        RetryWithBackoff.backoffFactor(attempt)),
                                (long) 10000), TimeUnit.MILLISECONDS);
                return timer;
            }
        });
        return flatMap;
    }

    public static final int getMaxRetries(RetryWithBackoff retryWithBackoff) {
        return retryWithBackoff.maxRetries;
    }

    public static final long getBaseDelay(RetryWithBackoff retryWithBackoff) {
        return retryWithBackoff.baseDelay;
    }

    public static final double backoffFactor(int i) {
        return parseBackoffFactor(i);
    }

    public static final long delayFor(RetryWithBackoff retryWithBackoff, double d,
            double d2) {
        return computeDelay(d, d2);
    }

    /**
     * Raises the base delay to the backoff exponent: with baseDelay 1000 and attempt 2 the
     * exponent is 1.2, giving about 3981 ms plus jitter, while attempt 4 gives about 15849 ms,
     * which the caller cuts to 10000.
     */
    private static final long computeDelay(double d, double d2) {
        return ((long) Math.pow(d, d2)) + randomJitter();
    }

    private static final double parseBackoffFactor(int i) {
        double d;
        try {
            // The exponent is built by appending the attempt number after "1.", so attempt 3 gives
            // 1.3; if parsing fails, the fallback is 1.2.
            d = Double.parseDouble("1." + i);
        } catch (Exception e) {
            e.printStackTrace();
            d = 1.2d;
        }
        return d;
    }

    private static final long randomJitter() {
        // LongRange includes both ends, so the jitter is any value from 0 to 500 ms.
        return RangesKt.random(new LongRange(0, 500), (Random) Random.Default);
    }
}
