/*
 * Adapts a two-argument callback into a call on an auth handler: accept ignores its first argument
 * and passes the second, cast to Throwable, to handler.values along with the stored callback and
 * error consumer.
 */
package o;

import com.hivemq.client.internal.mqtt.handler.auth.AbstractMqttAuthHandler;

import java.util.function.BiConsumer;

public final class AuthErrorHandler implements BiConsumer {
    public final AbstractMqttAuthHandler handler;
    public final BiConsumer callback;
    public final java.util.function.Consumer errorHandler;

    public AuthErrorHandler(AbstractMqttAuthHandler handler, BiConsumer callback, java.util.function.Consumer errorHandler) {
        this.handler = handler;
        this.callback = callback;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void accept(Object profileInfo, Object throwable) {
        // The cast throws ClassCastException if the second argument is a non-null value that is
        // not a Throwable; a null passes through as null.
        this.handler.values(this.callback, this.errorHandler, (Throwable)throwable);
    }
}
