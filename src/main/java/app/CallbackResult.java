package app;

/** A script's result, as app.ScriptResultConsumer receives it (only passed on). */
public interface CallbackResult {
}
