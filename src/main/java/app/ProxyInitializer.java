package app;

/**
 * Runs the five steps in this fixed order during construction and keeps no reference to the proxy.
 */
public final class ProxyInitializer {
    public ProxyInitializer(ViewStubProxy viewStubProxy) {
        viewStubProxy.init();
        viewStubProxy.prepare();
        viewStubProxy.configure();
        viewStubProxy.register();
        viewStubProxy.start();
    }
}
