package o;

/** Selection that a clause registers with (o/SelectionClause). */
public interface SelectionInstance<R> {
}
