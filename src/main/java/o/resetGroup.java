package o;


/** Built by the presenter factory (o.PresenterFactory.createResetGroup); keeps what the factory hands it. */
public class resetGroup {
    private final AppStateManager appFeature;
    private final AppFeatureHolder features;

    public resetGroup(AppStateManager appFeature, AppFeatureHolder features) {
        this.appFeature = appFeature;
        this.features = features;
    }
}
