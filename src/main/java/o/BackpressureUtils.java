/*
 * Drains a queue to a Reactive Streams subscriber once its source has completed. postComplete sets
 * completion in the shared AtomicLong and drains as far as requests allow. addRequestAndComplete
 * records later requests and resumes draining when the completed state had none outstanding. Both
 * paths end in drain, which emits, completes or stops on cancellation.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.queue.SpscArrayQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.BackpressureHelper;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

// The state's sign bit marks completion; the remaining bits hold the outstanding request count.
public final class BackpressureUtils {
    /**
     * A negative hint selects a growable linked queue sized by its magnitude; zero or positive
     * selects a fixed-capacity array queue.
     */
    public static <T> SimpleQueue<T> createQueue(int capacityHint) {
        return capacityHint < 0 ? new SpscLinkedArrayQueue(-capacityHint) : new SpscArrayQueue(capacityHint);
    }

    /**
     * Negative amounts mean unbounded and become Long.MAX_VALUE.
     */
    public static void request(Subscription target, int amount) {
        target.request(amount < 0 ? Long.MAX_VALUE : amount);
    }

    public static <T> boolean addRequestAndComplete(long amount, Subscriber<? super T> subscriber, Queue<T> queue, AtomicLong state, BooleanSupplier stopCondition) {
        long current;
        long completedFlag;
        do {
            current = state.get();
            completedFlag = Long.MIN_VALUE & current;
        } while (!state.compareAndSet(current, completedFlag | BackpressureHelper.addCap(current & Long.MAX_VALUE, amount)));
        // Only a state of exactly Long.MIN_VALUE (completed, nothing outstanding) means no drain
        // is running, so this caller takes over; MIN_VALUE plus 5 requested drains with
        // MIN_VALUE|5.
        if (current != Long.MIN_VALUE) {
            return false;
        }
        drain(amount | Long.MIN_VALUE, subscriber, queue, state, stopCondition);
        return true;
    }

    static boolean isCancelled(BooleanSupplier stopCondition) {
        try {
            return stopCondition.getAsBoolean();
        } catch (Throwable error) {
            // Non-fatal errors from the stop check count as cancellation.
            Exceptions.throwIfFatal(error);
            return true;
        }
    }

    static <T> boolean drain(long requested, Subscriber<? super T> subscriber, Queue<T> queue, AtomicLong state, BooleanSupplier stopCondition) {
        // emitted carries the same flag bit as requested, so the two compare as plain counts.
        long emitted = Long.MIN_VALUE & requested;
        while (true) {
            if (emitted != requested) {
                if (isCancelled(stopCondition)) {
                    return true;
                }
                T item = queue.poll();
                if (item == null) {
                    subscriber.onComplete();
                    return true;
                }
                subscriber.onNext(item);
                emitted++;
            } else if (isCancelled(stopCondition)) {
                return true;
            } else {
                if (queue.isEmpty()) {
                    subscriber.onComplete();
                    return true;
                }
                requested = state.get();
                if (requested == emitted) {
                    // Subtracts the emitted count; if no new request arrived, the count reaches
                    // zero and drain returns false, leaving only the flag bit for the next request
                    // to detect.
                    requested = state.addAndGet(-(emitted & Long.MAX_VALUE));
                    if ((Long.MAX_VALUE & requested) == 0) {
                        return false;
                    }
                    emitted = Long.MIN_VALUE & requested;
                }
            }
        }
    }

    public static <T> void postComplete(Subscriber<? super T> subscriber, Queue<T> queue, AtomicLong state, BooleanSupplier stopCondition) {
        if (queue.isEmpty()) {
            subscriber.onComplete();
        } else if (!drain(state.get(), subscriber, queue, state, stopCondition)) {
            // drain ran out of requests, so set the completion bit and drain again if requests
            // arrived meanwhile; with zero outstanding, a later request resumes through
            // addRequestAndComplete.
            while (true) {
                long current = state.get();
                if ((Long.MIN_VALUE & current) != 0) {
                    return;
                }
                long completed = current | Long.MIN_VALUE;
                if (state.compareAndSet(current, completed)) {
                    if (current != 0) {
                        drain(completed, subscriber, queue, state, stopCondition);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
