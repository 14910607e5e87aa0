package o;

import java.util.List;

/** Holds the list type that can be frozen (o.AbstractArrayList). */
public final class ListSupport {
    private ListSupport() {
    }

    /** A list that refuses changes once made immutable. */
    public interface FreezableList<E> extends List<E> {
        boolean isMutable();

        void makeImmutable();
    }
}
