package o;


/** Built by the presenter factory (o.PresenterFactory.createDrawableContainer); keeps what the factory hands it. */
public class DrawableContainer$Api21Impl {
    private final IntRange features;

    public DrawableContainer$Api21Impl(IntRange features) {
        this.features = features;
    }
}
