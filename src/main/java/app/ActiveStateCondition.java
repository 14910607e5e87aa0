/*
 * Holds only while the wrapped work state is active and has pending or running work, or has a
 * delegate that is busy.
 */
package app;

final class ActiveStateCondition extends Condition {
    private final WorkState config;

    ActiveStateCondition(WorkState state) {
        this.config = state;
    }

    @Override
    public boolean isSatisfied() {
        return this.config.isActive() && (this.config.getPendingCount() > 0 || this.config.getRunningCount() > 0 || (this.config.hasDelegate() && this.config.getDelegate().isBusy()));
    }
}
