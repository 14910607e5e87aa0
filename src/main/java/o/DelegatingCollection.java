package o;

import java.util.AbstractCollection;

/** Base of o.EntrySet: a collection whose remove walks its iterator. */
public abstract class DelegatingCollection<E> extends AbstractCollection<E> {
}
