package app;

/** The host of app.ScriptResultConsumer's callback: it hands the result to the runner the consumer captured. */
public interface ScriptCallbacks {
    static void handleResult(ScriptRunner script, CallbackResult result) {
        script.handleResult(result);
    }
}
