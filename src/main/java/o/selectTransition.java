package o;


/** Built by the presenter factory (o.PresenterFactory.createSelectTransition); keeps what the factory hands it. */
public class selectTransition {
    private final AppStateManager appFeature;
    private final setInterpolator interpolator;

    public selectTransition(AppStateManager appFeature, setInterpolator interpolator) {
        this.appFeature = appFeature;
        this.interpolator = interpolator;
    }
}
