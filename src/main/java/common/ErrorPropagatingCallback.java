/*
 * Context callback that reports every error together with its context and returns true to mark the
 * error handled.
 */
package common;

class ErrorPropagatingCallback extends ContextCallback<CallbackResult> {
    public ErrorPropagatingCallback(ContextProvider provider, boolean z) {
        super(provider, true, z);
    }

    @Override
    protected boolean handleError(Throwable th) {
        ErrorReporter.report(getContext(), th);
        return true;
    }
}
