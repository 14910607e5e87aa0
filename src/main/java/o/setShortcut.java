package o;

import common.ResourceProvider;

/** Built by the presenter factory (o.PresenterFactory.createSetShortcut); keeps what the factory hands it. */
public class setShortcut {
    private final SocialManager socialFeature;
    private final ResourceProvider resources;

    public setShortcut(SocialManager socialFeature, ResourceProvider resources) {
        this.socialFeature = socialFeature;
        this.resources = resources;
    }
}
