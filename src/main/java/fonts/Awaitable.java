package fonts;

/** A task PredicateUtils.all/any ask whether it is done. */
public interface Awaitable<T> {
    boolean isDone();
}
