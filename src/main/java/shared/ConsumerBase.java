package shared;

/** A flow whose collection runs a block: subclasses say what consume does with the collector (ConsumerBaseImpl). */
public abstract class ConsumerBase<T> {
    public abstract Object consume(DataCollector<? super T> collector, ContinuationHandle<? super UnitValue> continuation);
}
