package o;

/** Lifecycle impact that a StatePairProvider reports (o/StatePairProvider). */
public interface LifecycleImpact {
}
