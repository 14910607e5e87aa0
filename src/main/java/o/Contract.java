package o;

/** A contract over values of T; o.ValueContract and its Holder extend it (no members are called). */
public interface Contract<T> {
}
