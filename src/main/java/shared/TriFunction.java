package shared;

/** A function of two arguments, typed by its two arguments and its result (ConsumerBaseImpl's block). */
public interface TriFunction<P1, P2, R> {
    R invoke(P1 p1, P2 p2);
}
