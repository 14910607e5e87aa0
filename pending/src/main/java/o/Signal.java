package o;

/**
 * Base class for signals that both receive and emit values.
 *
 * @param <T> the type of values received and emitted
 */
public abstract class Signal<T> extends BaseSignal<T> implements Pipe<T, T>, Sink<T> {
	/**
	 * Returns a serialized wrapper of this signal, or this signal itself if it is already serialized.
	 */
	public final Signal<T> toSerialized() {
		// Already serialized signals are returned as is, so repeated calls never stack wrappers.
		if (this instanceof SerializedSignal) {
			return this;
		} else {
			return new SerializedSignal<>(this);
		}
	}
}
