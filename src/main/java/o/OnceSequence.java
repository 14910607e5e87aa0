/*
 * Allows a lazy sequence to be iterated just once: the first iterator() call takes the wrapped
 * sequence, and later calls throw IllegalStateException.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence<T> implements LazySequence<T> {

	private final AtomicReference<LazySequence<T>> sequenceRef;

	public OnceSequence(LazySequence<? extends T> sequence) {
		Intrinsics.checkNotNullParameter(sequence, "sequence");
		this.sequenceRef = new AtomicReference<>((LazySequence<T>) sequence);
	}

	@Override
	public Iterator<T> iterator() {
		// getAndSet is atomic, so even with concurrent callers only one receives the non-null
		// sequence.
		LazySequence<T> sequence = sequenceRef.getAndSet(null);
		if (sequence == null) {
			throw new IllegalStateException("This sequence can be consumed only once.");
		}
		return sequence.iterator();
	}
}
