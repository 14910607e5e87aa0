/*
 * A shared flow that also takes values directly, can be closed, and reports its size as a state
 * flow.
 */
package shared;

public interface ChannelSender<T> extends SharedDataFlow<T>, DataCollector<T> {
    void close();

    boolean offer(T t);

    StateDataFlow<Integer> size();
}
