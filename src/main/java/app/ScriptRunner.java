package app;

/** What app.ScriptResultConsumer hands a script's result to. */
public interface ScriptRunner {
    void handleResult(CallbackResult result);
}
