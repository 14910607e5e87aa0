/*
 * Collects a username and a password through a self-typed fluent builder, then creates a
 * Credentials from whichever were set. Each setter stores its converted value and returns self(),
 * so a subclass that returns itself keeps chained calls on its own type. MappingBuilder adds a
 * function given to its constructor, and create() passes the built Credentials through it.
 */
package internal;

import java.nio.ByteBuffer;

public abstract class CredentialsBuilder<B extends CredentialsBuilder<B>> {
    private ByteBuffer password;
    private ValidatedString username;

    abstract B self();

    public B setUsername(String username) {
        // Each call replaces any earlier value, and the label "Username" goes along with the raw
        // string to ValidatedString.of.
        this.username = ValidatedString.of(username, "Username");
        return self();
    }

    public B setPassword(byte[] password) {
        this.password = ByteBuffers.toBuffer(password, "Password");
        return self();
    }

    public Credentials build() {
        // The condition is false only when both fields are still null, so one field alone is
        // enough; setting only a password passes.
        Conditions.require((this.username == null && this.password == null) ? false : true, "Either user name or password must be given.");
        return new Credentials(this.username, this.password);
    }

    public static class MappingBuilder<P> extends CredentialsBuilder implements CredentialsSupport.Builders.CredentialsStage {
        private final java.util.function.Function<? super Credentials, P> mapper;

        @Override // internal.CredentialsSupport.Builders.CredentialsStage
        public CredentialsSetter withUsername(String username) {
            // setUsername returns self(), which here is this same MappingBuilder, so the cast is
            // applied to the builder itself.
            return (CredentialsSetter) super.setUsername(username);
        }

        @Override // internal.CredentialsSupport.Builders.CredentialsStage
        public CredentialsSetter withPassword(byte[] password) {
            return (CredentialsSetter) super.setPassword(password);
        }

        public MappingBuilder(java.util.function.Function<? super Credentials, P> function) {
            this.mapper = function;
        }

        @Override // internal.CredentialsBuilder
        CredentialsBuilder self() {
            return getThis();
        }

        @Override // internal.CredentialsSupport.Builders.CredentialsStage
        public P create() {
            // build() runs first, so a builder with neither field set fails before the mapper is
            // ever called.
            return this.mapper.apply(build());
        }

        MappingBuilder<P> getThis() {
            return this;
        }
    }
}
