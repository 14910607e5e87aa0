package o;

import common.ResourceProvider;

/** Built by the presenter factory (o.PresenterFactory.createGenerateTransitionKey); keeps what the factory hands it. */
public class generateTransitionKey {
    private final AppFeatureHolder transitionSource;
    private final AppFeatureHolder initSettings;
    private final ResourceProvider resources;

    public generateTransitionKey(AppFeatureHolder transitionSource, AppFeatureHolder initSettings, ResourceProvider resources) {
        this.transitionSource = transitionSource;
        this.initSettings = initSettings;
        this.resources = resources;
    }
}
