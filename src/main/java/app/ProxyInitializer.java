package app;

/**
 * Runs the five steps in this fixed order during construction and keeps no reference to them.
 */
public final class ProxyInitializer {
    public ProxyInitializer(InitializationSteps steps) {
        steps.init();
        steps.prepare();
        steps.configure();
        steps.register();
        steps.start();
    }
}
