/*
 * Raw Supplier that keeps an MQTT auth handler together with an auth context and an auth message.
 * Its value comes from calling the handler's Instrument method on every get call, with nothing
 * cached between calls.
 */
package common;

import com.hivemq.client.internal.mqtt.handler.auth.AbstractMqttAuthHandler;

import java.util.function.Supplier;

public final class AuthHandlerSupplier implements Supplier {
    public final AbstractMqttAuthHandler handler;
    public final AuthContext impl;
    public final AuthMessage wrapper;

    public AuthHandlerSupplier(AbstractMqttAuthHandler abstractMqttAuthHandler, AuthContext authContext, AuthMessage authMessage) {
        this.handler = abstractMqttAuthHandler;
        this.impl = authContext;
        this.wrapper = authMessage;
    }

    @Override
    public final Object get() {
        return this.handler.Instrument();
    }
}
