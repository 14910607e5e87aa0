/*
 * Implements the auth provider component. A builder must receive a non-null AuthProviderModule,
 * and the component then wires three factories into a chain: the base dependency feeds the
 * dependency, which feeds the auth provider. getAuthProvider reads from the outermost link.
 * build() fails in checkBuilderRequirement if neither setModule nor authProviderModule was called
 * first.
 */
package o;

import com.dream.sports.provider.di.AuthProviderModule;

import javax.inject.Provider;

public final class SetPathMotionArcFactory
    implements AuthProviderComponent
{
    static final class Builder
        implements AuthProviderComponent.Builder
    {

        @Override
        public AuthProviderComponent.Builder authProviderModule(AuthProviderModule authprovidermodule)
        {
            return setModule(authprovidermodule);
        }

        @Override
        public AuthProviderComponent build()
        {
            // The module field is only set through setModule, so this check stops a component from
            // being made without one.
            RequirementChecks.checkBuilderRequirement(module, AuthProviderModule.class);
            return new SetPathMotionArcFactory(module, (byte)0);
        }

        public Builder setModule(AuthProviderModule authprovidermodule)
        {
            module = RequirementChecks.checkNotNull(authprovidermodule);
            return this;
        }

        private AuthProviderModule module;

        private Builder()
        {
        }

        Builder(byte b)
        {
            this();
        }

    }


    /**
     * The byte parameter only selects this overload; its value is ignored.
     */
    SetPathMotionArcFactory(AuthProviderModule authprovidermodule, byte b)
    {
        this(authprovidermodule);
    }

    private SetPathMotionArcFactory(AuthProviderModule authprovidermodule)
    {
        initialize(authprovidermodule);
    }


    public static AuthProviderComponent.Builder builder()
    {
        return new Builder((byte)0);
    }

    // each provider in the chain is wrapped so it is created only once
    private void initialize(AuthProviderModule authprovidermodule)
    {
        provider = SingletonProviders.wrap(AuthProviderFactory.create(authprovidermodule, SingletonProviders.wrap(AuthDependencyFactory.create(authprovidermodule, SingletonProviders.wrap(AuthBaseDependencyFactory.create(authprovidermodule))))));
    }

    @Override
    public AuthProvider getAuthProvider()
    {
        return provider.get();
    }

    /**
     * Assigned once in initialize during construction and never replaced.
     */
    private Provider<AuthProvider> provider;

}
