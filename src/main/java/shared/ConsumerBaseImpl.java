/*
 * Adapts a function block into a ConsumerBase. consume runs the block with the collector and
 * continuation, then reports completion as UnitValue.
 */
package shared;

final class ConsumerBaseImpl<T> extends ConsumerBase<T> {
    private final TriFunction<DataCollector<? super T>, ContinuationHandle<? super UnitValue>, Object> block;

    public ConsumerBaseImpl(TriFunction<? super DataCollector<? super T>, ? super ContinuationHandle<? super UnitValue>, ? extends Object> block) {
        this.block = (TriFunction) block;
    }

    @Override
    public Object consume(DataCollector<? super T> it, ContinuationHandle<? super UnitValue> continuation) {
        Object result = this.block.invoke(it, continuation);
        // A suspended block hands back the suspension marker, which is passed through unchanged.
        if (result == SuspendMarkers.suspended()) {
            return result;
        }
        // Any other value the block returns is dropped, so completion is always reported as
        // UnitValue.INSTANCE.
        return UnitValue.INSTANCE;
    }
}
