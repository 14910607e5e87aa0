/*
 * Implements ListenerFactory by wrapping the given listeners in a ForwardingListener.
 */
package o;

public final class ForwardingListenerFactory implements ListenerFactory {
	@Override
	public ForwardedListener create(final ForwardedListener... array) {
		return new ForwardingListener(array);
	}
}
