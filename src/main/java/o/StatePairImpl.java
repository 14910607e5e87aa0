/*
 * Plain holder behind StatePairProvider for a final state and a lifecycle impact. The fields are
 * protected and not final, so subclasses may replace them after construction.
 */
package o;

class StatePairImpl
implements StatePairProvider {
    protected LifecycleImpact lifecycleImpact;
    protected FinalState finalState;

    StatePairImpl(FinalState finalState, LifecycleImpact lifecycleImpact) {
        this.finalState = finalState;
        this.lifecycleImpact = lifecycleImpact;
    }

    @Override
    public FinalState getFinalState() {
        return this.finalState;
    }

    @Override
    public LifecycleImpact getLifecycleImpact() {
        return this.lifecycleImpact;
    }
}
