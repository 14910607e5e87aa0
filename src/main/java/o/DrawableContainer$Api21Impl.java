package o;


/** Built by the presenter factory (o.PresenterFactory.createDrawableContainer); keeps what the factory hands it. */
public class DrawableContainer$Api21Impl {
    private final AppFeatureHolder features;

    public DrawableContainer$Api21Impl(AppFeatureHolder features) {
        this.features = features;
    }
}
