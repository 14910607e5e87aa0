/*
 * A state flow that is also a ChannelSender and adds a send method for values.
 */
package shared;

public interface MutableChannel<T> extends StateDataFlow<T>, ChannelSender<T> {
    void send(T t);
}
