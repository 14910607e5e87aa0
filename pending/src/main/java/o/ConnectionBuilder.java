/*
 * Collects connection options through chained setters and turns them into a ConnectionConfig. Each
 * setter stores one value and returns self(), so a subclass that fixes B to its own type keeps
 * that type across the whole chain. build() packs the current fields into a new config and can be
 * called more than once. FunctionBuilder adds a finishing step: create() builds the config, hands
 * it to a supplied function and returns whatever that function yields.
 */
package o;

import java.util.function.Function;

public abstract class ConnectionBuilder<B extends ConnectionBuilder<B>> {
    private SimpleAuthMechanism authenticator;
    private HandlerConfig handler;
    private InterceptorConfig interceptors;
    private ConnectionPriority priority = ConnectionPriority.DEFAULT;
    private ConnectionPolicy policy = ConnectionPolicy.DEFAULT;
    private int keepAliveSeconds = 60;
    private boolean enabled = true;
    private long timeout = 0;

    /**
     * Subclasses return this instance typed as B, and every setter ends by calling it.
     */
    abstract B self();

    ConnectionBuilder() {
    }

    public B keepAlive(int i) {
        // The value goes through Validation.checkValue under the label shown, and its result
        // replaces the 60-second default.
        this.keepAliveSeconds = Validation.checkValue(i, "Keep alive");
        return self();
    }

    public B enabled(boolean z) {
        this.enabled = z;
        return self();
    }

    public B authenticator(AuthMechanism mechanism) {
        // The mechanism goes through Validation.checkType against SimpleAuthMechanism, and the
        // result of that check is what gets stored.
        this.authenticator = Validation.checkType(mechanism, SimpleAuthMechanism.class, "Simple auth");
        return self();
    }

    public SimpleAuthSettings.Builder<B> toAuthenticator() {
        // The nested builder receives this builder's authenticator method as its callback, which
        // stores a mechanism and returns self().
        return new SimpleAuthSettings.Builder<>(this::authenticator);
    }

    public ConnectionConfig build() {
        return new ConnectionConfig(this.keepAliveSeconds, this.enabled, this.timeout, this.policy, this.authenticator, this.handler, this.interceptors, this.priority);
    }

    public static class FunctionBuilder<P> extends ConnectionBuilder implements ConnectionSettings.Builder {
        private final Function<? super ConnectionConfig, P> function;

        public FunctionBuilder(Function<? super ConnectionConfig, P> function) {
            this.function = function;
        }

        @Override // o.ConnectionSettings.Builder
        public P create() {
            Function<? super ConnectionConfig, P> function = this.function;
            return function.apply(build());
        }

        @Override // o.ConnectionBuilder
        ConnectionBuilder self() {
            return asFunctionBuilder();
        }

        @Override // o.ConnectionSettings.Builder
        public SettingsBuilder withKeepAlive(int i) {
            return (SettingsBuilder) super.keepAlive(i);
        }

        @Override // o.ConnectionSettings.Builder
        public AuthSettings.Builder authenticatorBuilder() {
            return super.toAuthenticator();
        }

        @Override // o.ConnectionSettings.Builder
        public SettingsBuilder withEnabled(boolean z) {
            return (SettingsBuilder) super.enabled(z);
        }

        ConnectionBuilder.FunctionBuilder<P> asFunctionBuilder() {
            return this;
        }
    }
}
