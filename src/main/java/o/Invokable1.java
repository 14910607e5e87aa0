package o;

/** Function of one argument (o/PropertyCollector). */
public interface Invokable1<P, R> {
    R invoke(P p);
}
