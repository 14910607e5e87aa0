package o;

import common.ResourceProvider;
import fonts.FeatureFactory;

/** Built by the presenter factory (o.PresenterFactory.createGetProgress); keeps what the factory hands it. */
public class getProgress {
    private final FeatureFactory.SpinFeature spinFeature;
    private final ResourceProvider resources;

    public getProgress(FeatureFactory.SpinFeature spinFeature, ResourceProvider resources) {
        this.spinFeature = spinFeature;
        this.resources = resources;
    }
}
