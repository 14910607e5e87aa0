package o;

/** Supplier of one value (o/SingletonProvider, which caches it). */
public interface ValueSupplier {
    Object get();
}
