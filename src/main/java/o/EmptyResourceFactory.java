/*
 * A ResourceFactory that does nothing: clearTabs and setListener ignore their input, and create
 * returns a new EmptyResource for every call regardless of the two sizes.
 */
package o;

public final class EmptyResourceFactory implements ResourceFactory {
    @Override // core.ResourceFactory
    public void clearTabs() {
    }

    @Override // core.ResourceFactory
    public SizedResource create(int i, int i2) {
        return new EmptyResource();
    }

    @Override // core.ResourceFactory
    public void setListener(ResourceFactoryListener listener) {
    }
}
