/*
 * Builds one ForwardedListener from any number of ForwardedListener arguments.
 */
package o;

public interface ListenerFactory {
	ForwardedListener create(final ForwardedListener... p0);
}
