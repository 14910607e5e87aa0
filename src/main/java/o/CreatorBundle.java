/*
 * BundleBase subclass that passes null to its parent and exposes a BundleCreator field.
 */
package o;

class CreatorBundle extends BundleBase {
    private BundleCreator creator;

    protected CreatorBundle() {
        super(null);
    }

    BundleCreator getCreator() {
        return this.creator;
    }

}
