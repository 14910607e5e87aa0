package o;

/** Supertype of TypeConstructorOps (o/TypeConstructorOps); no members. */
public interface BaseTypeConstructorOps<F> {
}
