package o;

/** Listens to an o.ResourceFactory. */
public interface ResourceFactoryListener {
}
