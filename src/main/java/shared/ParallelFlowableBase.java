/*
 * A base for parallel sources that deliver to an array of Reactive Streams subscribers, whose
 * length must equal parallelism().
 */
package shared;

import org.reactivestreams.Subscriber;

import io.reactivex.internal.subscriptions.EmptySubscription;

public abstract class ParallelFlowableBase<T> {

    public abstract void subscribe(Subscriber<? super T>[] subscribers);

    public abstract int parallelism();

    /**
     * On a length mismatch, every subscriber gets an empty subscription followed by the same
     * IllegalArgumentException, and the method returns false. For example, parallelism 4 with 3
     * subscribers signals "parallelism = 4, subscribers = 3" to all 3 subscribers.
     */
    protected final boolean validate(Subscriber<?>[] subscribers) {
        int p = parallelism();
        int m = subscribers.length;
        if (p != m) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("parallelism = ");
            stringBuilder.append(p);
            stringBuilder.append(", subscribers = ");
            stringBuilder.append(m);
            IllegalArgumentException iae = new IllegalArgumentException(stringBuilder.toString());
            for (Subscriber<?> s : subscribers) {
                EmptySubscription.error(iae, s);
            }
            return false;
        }
        return true;
    }
}
