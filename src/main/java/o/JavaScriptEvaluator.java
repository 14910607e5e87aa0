package o;

/**
 * Runs a script in the page a payment screen shows.
 */
public interface JavaScriptEvaluator {
    void evaluate(String javaScript);
}
