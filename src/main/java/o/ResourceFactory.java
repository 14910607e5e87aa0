package o;

/** Makes sized resources and tells a listener about them (o.EmptyResourceFactory makes empty ones). */
public interface ResourceFactory {
    void clearTabs();

    SizedResource create(int width, int height);

    void setListener(ResourceFactoryListener listener);
}
