/*
 * Keeps the five values handed to its constructor in final fields. None is checked for null, and
 * nothing in this class reads them back.
 */
package o;

import javax.inject.Provider;

/** What o.ExtraDataFactory makes: two configurations, two dependencies and a provider of a name. */
public final class ComponentActivity$ExtraData {
    private final getNewConfig config;
    private final getNewConfig otherConfig;
    private final BundleCompat$BeforeApi18Impl impl;
    private final serviceProcessingStarted started;
    /**
     * The name is kept as a provider, not as a value, so it is not fetched when the object is
     * built.
     */
    private final Provider<String> nameProvider;

    public ComponentActivity$ExtraData(getNewConfig config, getNewConfig otherConfig, BundleCompat$BeforeApi18Impl impl,
            serviceProcessingStarted started, Provider<String> nameProvider) {
        this.config = config;
        this.otherConfig = otherConfig;
        this.impl = impl;
        this.started = started;
        this.nameProvider = nameProvider;
    }
}
