package o;

/** Supplier of one value (o/SingletonProvider, which caches it). */
public interface clearActions {
    Object InstrumentAction();
}
