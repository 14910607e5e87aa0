package app;

/**
 * Runs the five steps in this fixed order during construction and keeps no reference to them.
 */
public final class InitializationStepsRunner {
    public InitializationStepsRunner(InitializationSteps steps) {
        steps.init();
        steps.prepare();
        steps.configure();
        steps.register();
        steps.start();
    }
}
