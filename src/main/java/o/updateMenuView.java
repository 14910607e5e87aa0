package o;

import common.ResourceProvider;

/** Built by the presenter factory (o.PresenterFactory.createUpdateMenuView); keeps what the factory hands it. */
public class updateMenuView {
    private final findParentViewForSubmenu.InstrumentAction action;
    private final ResourceProvider resources;
    private final SocialManager socialFeature;

    public updateMenuView(findParentViewForSubmenu.InstrumentAction action, ResourceProvider resources, SocialManager socialFeature) {
        this.action = action;
        this.resources = resources;
        this.socialFeature = socialFeature;
    }
}
