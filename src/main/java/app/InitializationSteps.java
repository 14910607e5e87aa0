package app;

/** What app.InitializationStepsRunner sets up, in this order: init, prepare, configure, register, start. */
public interface InitializationSteps {
    void init();

    void prepare();

    void configure();

    void register();

    void start();
}
