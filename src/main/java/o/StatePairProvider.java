/*
 * Read access to a final state paired with a lifecycle impact.
 */
package o;

public interface StatePairProvider {
    public FinalState getFinalState();

    public LifecycleImpact getLifecycleImpact();
}
