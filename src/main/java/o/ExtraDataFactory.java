/*
 * Dependency-injection factory that builds a ComponentActivity$ExtraData from five providers. Both
 * get() and provide() resolve the two getNewConfig providers and the BundleCompat$BeforeApi18Impl
 * and serviceProcessingStarted providers at call time. They pass those values to newInstance, but
 * hand over the String provider itself, unresolved. create() is a static route to the same
 * constructor.
 */
package o;

import javax.inject.Provider;

public final class ExtraDataFactory implements needsRelaunchCall {
    private final Provider<getNewConfig> configProvider;
    private final Provider<BundleCompat$BeforeApi18Impl> implProvider;
    private final Provider<String> nameProvider;
    /**
     * Has the same type as configProvider, so the two are told apart only by their position in the
     * constructor and in newInstance.
     */
    private final Provider<getNewConfig> otherConfigProvider;
    private final Provider<serviceProcessingStarted> startedProvider;

    @Override
    public Object get() {
        return provide();
    }

    public ExtraDataFactory(Provider<getNewConfig> configProvider, Provider<getNewConfig> otherConfigProvider, Provider<BundleCompat$BeforeApi18Impl> implProvider, Provider<serviceProcessingStarted> startedProvider, Provider<String> nameProvider) {
        this.configProvider = configProvider;
        this.otherConfigProvider = otherConfigProvider;
        this.implProvider = implProvider;
        this.startedProvider = startedProvider;
        this.nameProvider = nameProvider;
    }

    public ComponentActivity$ExtraData provide() {
        // A new object is built on every call; any sharing depends on how the providers themselves
        // are scoped. The String provider is not called here.
        return newInstance(this.configProvider.get(), this.otherConfigProvider.get(), this.implProvider.get(), this.startedProvider.get(), this.nameProvider);
    }

    public static ExtraDataFactory create(Provider<getNewConfig> configProvider, Provider<getNewConfig> otherConfigProvider, Provider<BundleCompat$BeforeApi18Impl> implProvider, Provider<serviceProcessingStarted> startedProvider, Provider<String> nameProvider) {
        return new ExtraDataFactory(configProvider, otherConfigProvider, implProvider, startedProvider, nameProvider);
    }

    /**
     * impl and started are typed Object and cast when passed to the constructor, so a value of the
     * wrong type throws ClassCastException here.
     */
    public static ComponentActivity$ExtraData newInstance(getNewConfig config, getNewConfig otherConfig, Object impl, Object started, Provider<String> nameProvider) {
        return new ComponentActivity$ExtraData(config, otherConfig, (BundleCompat$BeforeApi18Impl) impl, (serviceProcessingStarted) started, nameProvider);
    }
}
