/*
 * Stores a module configuration and builds two dependency components from it, then hands out their
 * results. initialize checks its arguments, keeps the config only when it is an
 * AuthProviderConfig, and then runs initComponents. initComponents creates the core component from
 * the context and that config, passes the core component's dependencies to its inject method, and
 * builds the provider component from an AuthProviderModule over the same dependencies. Each getter
 * returns its field when it is set, and otherwise calls RuntimeChecks.throwUninitialized with a
 * label, so getProviderSetup and the getters rely on initialize having run first.
 */
package app;

import android.content.Context;

import com.dream.sports.provider.di.AuthProviderModule;

public final class ComponentHolder implements ProviderInitializer
{
    /**
     * These three fields are public and start as null; the getters below are the checked way to
     * read them.
     */
    public CoreComponent coreComponent;
    public ProviderComponent providerComponent;
    public AuthProviderConfig authProviderConfig;

    public final void setProviderComponent(final ProviderComponent providerComponent) {
        RuntimeChecks.checkParameter(providerComponent, "<set-?>");
        this.providerComponent = providerComponent;
    }

    public final ProviderComponent getProviderComponent() {
        ProviderComponent providerComponent = this.providerComponent;
        if (providerComponent != null) {
            return providerComponent;
        }
        RuntimeChecks.throwUninitialized("daggerProviderComponent");
        return null;
    }
    
    public final CoreComponent getCoreComponent() {
        CoreComponent coreComponent = this.coreComponent;
        if (coreComponent != null) {
            return coreComponent;
        }
        RuntimeChecks.throwUninitialized("daggerCoreComponent");
        return null;
    }

    public final void setCoreComponent(final CoreComponent coreComponent) {
        RuntimeChecks.checkParameter(coreComponent, "<set-?>");
        this.coreComponent = coreComponent;
    }
    
    public final AuthProviderConfig getAuthProviderConfig() {
        AuthProviderConfig authProviderConfig = this.authProviderConfig;
        if (authProviderConfig != null) {
            return authProviderConfig;
        }
        RuntimeChecks.throwUninitialized("authProviderConfig");
        return null;
    }

    public final void setAuthProviderConfig(final AuthProviderConfig authProviderConfig) {
        RuntimeChecks.checkParameter(authProviderConfig, "<set-?>");
        this.authProviderConfig = authProviderConfig;
    }
    
    private void initComponents(final Context context) {
        // This line must run first, because the next two lines read the core component through its
        // checked getter. It also needs storeConfig to have stored an AuthProviderConfig;
        // otherwise getAuthProviderConfig reaches throwUninitialized here.
        this.setCoreComponent(ComponentRegistry.Companion.create(context, (ModuleConfig)this.getAuthProviderConfig()));
        this.getCoreComponent().inject(this.getCoreComponent().dependencies());
        // The provider module gets the same dependencies object that was passed to inject on the
        // line above, together with the stored config cast to ProviderConfig.
        this.setProviderComponent(ProviderComponents.builder().authProviderModule(new AuthProviderModule(this.getCoreComponent().dependencies(), (ProviderConfig)this.getAuthProviderConfig())).build());
    }
    
    private void storeConfig(final ModuleConfig config) {
        // A config of any other type is ignored here, so the field keeps its earlier value. On a
        // first call that value is null.
        if (config instanceof AuthProviderConfig) {
            this.setAuthProviderConfig((AuthProviderConfig)config);
        }
    }
    
    public final ProviderSetup getProviderSetup() {
        // This builds nothing; it reads from the provider component, which exists only after
        // initialize.
        return this.getProviderComponent().providerSetup();
    }
    
    @Override
    public void initialize(final Context context, final ModuleConfig config) {
        RuntimeChecks.checkParameter(context, "context");
        RuntimeChecks.checkParameter(config, "config");
        // The config must be stored before initComponents runs, since building the components
        // reads it back through getAuthProviderConfig.
        this.storeConfig(config);
        this.initComponents(context);
    }
}
