/*
 * Wraps another element sequence and, through a lazily advancing iterator, skips every element the
 * predicate accepts, so only elements mapped to false come out. The iterator pulls from the
 * wrapped sequence one element at a time and tests each once. It caches the next survivor in
 * nextItem until next hands it out. Each call to iterator makes a fresh iterator, and removal is
 * refused.
 */
package o;

import java.util.Iterator;

public final class ExcludingSequence<T> implements ElementSequence<T> {
    private final ElementSequence<T> sequence;
    private final UnaryFunction<T, Boolean> predicate;

    /**
     * Static accessor the inner iterator uses to reach the wrapped sequence.
     */
    public static final ElementSequence getSequence(ExcludingSequence filtered) {
        return filtered.sequence;
    }

    public ExcludingSequence(ElementSequence<? extends T> sequence, UnaryFunction<? super T, Boolean> predicate) {
        ObjectChecks.checkNotNullParameter(sequence, "sequence");
        ObjectChecks.checkNotNullParameter(predicate, "predicate");
        // The casts only narrow the wildcard types; the wrapped sequence and predicate are used as
        // given.
        this.sequence = (ElementSequence<T>) sequence;
        this.predicate = (UnaryFunction<T, Boolean>) predicate;
    }

    public static final UnaryFunction getPredicate(ExcludingSequence filtered) {
        return filtered.predicate;
    }

    @Override
    public Iterator<T> iterator() {
        // Yields only the elements for which the predicate returns false.
        final class FilteredIterator implements Iterator<T>, ReadOnlyMarker {
            private T nextItem;
            private final Iterator<T> delegate = ExcludingSequence.getSequence(ExcludingSequence.this).iterator();
            // -1: not computed yet, 0: no pending item, 1: nextItem is pending
            private int state = -1;

            FilteredIterator() {
            }

            /**
             * Pulls elements until one gets false from the predicate. If the wrapped iterator runs
             * out first, state becomes 0 and nothing is cached. A null result from the predicate
             * fails on unboxing.
             */
            private final void advance() {
                while (this.delegate.hasNext()) {
                    T next = this.delegate.next();
                    if (!((Boolean) ExcludingSequence.getPredicate(ExcludingSequence.this).invoke(next)).booleanValue()) {
                        this.nextItem = next;
                        this.state = 1;
                        return;
                    }
                }
                this.state = 0;
            }

            @Override
            public T next() {
                if (this.state == -1) {
                    advance();
                }
                if (this.state == 1) {
                    T t = this.nextItem;
                    this.nextItem = null;
                    this.state = -1;
                    return t;
                }
                // Reached only once advance has found nothing, so this hands the call to the
                // exhausted wrapped iterator.
                return this.delegate.next();
            }

            @Override
            public boolean hasNext() {
                if (this.state == -1) {
                    advance();
                }
                // With state 0 the wrapped iterator is already exhausted, so this yields false.
                if (this.state == 1 || this.delegate.hasNext()) {
                    return true;
                }
                return false;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new FilteredIterator();
    }
}
