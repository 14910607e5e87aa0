package o;

import common.ResourceProvider;

/** Built by the presenter factory (o.PresenterFactory.createGenerateTransitionKey); keeps what the factory hands it. */
public class generateTransitionKey {
    private final IntRange transitionSource;
    private final IntRange initSettings;
    private final ResourceProvider resources;

    public generateTransitionKey(IntRange transitionSource, IntRange initSettings, ResourceProvider resources) {
        this.transitionSource = transitionSource;
        this.initSettings = initSettings;
        this.resources = resources;
    }
}
