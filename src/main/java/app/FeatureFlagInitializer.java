/*
 * Sets up a feature-flag plugin in three fixed steps: it stores the plugin config, builds a core
 * component and a feature-flag component from it to obtain the flag service, then pushes the
 * config's default flags into that service. The config, core component and service fields are
 * shared across these steps, and each step reads what the previous one stored, so setup must drive
 * them in order. Each read of an unset field goes through
 * Intrinsics.throwUninitializedPropertyAccessException, which always throws, so the null
 * assignments after those calls never run.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.dream.sports.feature.di.FeatureFlagModule;
import com.dream.sports.pluggermodule.base.CoreClient;

import plugger.FeatureFlagConfig;

public final class FeatureFlagInitializer implements FeaturePlugin {
    private CoreComponent coreComponent;
    private FeatureFlagConfig featureFlagConfig;
    private BaseFeatureFlagService featureFlagService;

    /**
     * Must run after initialize, since it reads both the config and the service and throws
     * UninitializedPropertyAccessException for either one still null; a config without default
     * flags leaves the service untouched.
     */
    private final void applyFeatureFlags() {
        FeatureFlagConfig config = featureFlagConfig;
        BaseFeatureFlagService service = null;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
            config = null;
        }
        if (config.hasDefaultFlags()) {
            service = featureFlagService;
            if (service == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baseFeatureFlagService");
                service = null;
            }
            FeatureFlagConfig currentConfig = featureFlagConfig;
            if (currentConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
                currentConfig = null;
            }
            service.setDefaultFlags(currentConfig.getDefaultFlags());
        }
    }

    /**
     * Needs featureFlagConfig from setConfig first; it builds the core component from that config,
     * injects the component's own core client back into it, builds the feature-flag component
     * around a module holding the same client and config, then stores and starts the resulting
     * service.
     */
    private final void initialize(Context context) {
        ComponentRegistry.Provider provider = ComponentRegistry.provider;
        FeatureFlagConfig config = featureFlagConfig;
        FeatureFlagConfig moduleConfig = null;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
            config = null;
        }
        CoreComponent component = ComponentRegistry.Provider.createCoreComponent(context, (PluginConfig) config);
        coreComponent = component;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            component = null;
        }
        CoreComponent currentComponent = coreComponent;
        if (currentComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            currentComponent = null;
        }
        component.inject(currentComponent.coreClient());
        FeatureFlagComponent.Builder builder = FeatureFlagComponentFactory.builder();
        CoreComponent clientComponent = coreComponent;
        if (clientComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            clientComponent = null;
        }
        CoreClient client = clientComponent.coreClient();
        FeatureFlagConfig currentConfig = featureFlagConfig;
        if (currentConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureFlagConfig");
        } else {
            moduleConfig = currentConfig;
        }
        FeatureFlagComponent flagComponent = builder.featureFlagModule(new FeatureFlagModule(client, (FeatureFlagModuleConfig) moduleConfig)).build();
        if (flagComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerFeatureFlagComponent");
            flagComponent = null;
        }
        BaseFeatureFlagService service = flagComponent.featureFlagService();
        featureFlagService = service;
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseFeatureFlagService");
            service = null;
        }
        service.initialize();
    }

    /**
     * A config of any other type is ignored and the field keeps its previous value; if it was
     * never set, initialize then throws.
     */
    private final void setConfig(PluginConfig config) {
        if (config instanceof FeatureFlagConfig) {
            featureFlagConfig = (FeatureFlagConfig) config;
        }
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null until initialize has
     * stored the service; the return after the throw is never reached.
     */
    public final BaseFeatureFlagService getFeatureFlagService() {
        BaseFeatureFlagService service = featureFlagService;
        if (service != null) {
            return service;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseFeatureFlagService");
        return null;
    }

    /**
     * Both arguments are null-checked before anything is stored.
     */
    @Override
    public void setup(Context context, PluginConfig config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        setConfig(config);
        initialize(context);
        applyFeatureFlags();
    }
}
