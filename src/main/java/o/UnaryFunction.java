package o;

/** Function of one argument (o/ListFinder, o/SelectionClause). */
public interface UnaryFunction<P, R> {
    R invoke(P p);
}
