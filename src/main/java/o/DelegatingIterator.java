/*
 * Iterator that forwards hasNext, next and remove to the iterator from delegateIterator, which is
 * also what delegate reports. delegateIterator is called afresh on every call, so it must return
 * the same instance each time.
 */
package o;

import java.util.Iterator;

public abstract class DelegatingIterator<T> extends DelegatingObject implements Iterator<T> {
    protected abstract Iterator<T> delegateIterator();

    @Override
    protected Object delegate() {
        return delegateIterator();
    }

    @Override
    public boolean hasNext() {
        return delegateIterator().hasNext();
    }

    @Override
    public T next() {
        return delegateIterator().next();
    }

    @Override
    public void remove() {
        delegateIterator().remove();
    }
}
