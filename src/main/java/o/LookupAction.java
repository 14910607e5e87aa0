/*
 * Function that ignores its input and returns what the stored KeyedSource loads for the stored
 * key, letting any exception propagate.
 */
package o;

public final class LookupAction implements CheckedFunction {
    public final KeyedSource action;
    public final String key;

    public LookupAction(KeyedSource actionView, String key) {
        this.action = actionView;
        this.key = key;
    }

    @Override
    public final Object apply(Object unused) throws Exception {
        return action.load(key);
    }
}
