/*
 * Callback taking one fireNewValue; its single method makes it usable as a lambda.
 */
package o;

public interface EventConsumer {
    void accept(fireNewValue event);
}
