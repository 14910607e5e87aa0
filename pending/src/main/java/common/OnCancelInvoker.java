/*
 * Wraps a callback that takes a Throwable so it can act as a cancel handler. Both invokeOnCancel
 * and the generic invoke pass the cause to that callback, and invoke returns NoResult.INSTANCE.
 */
package common;

final class OnCancelInvoker extends CancelHandler {
    private final SingleArgFunction<Throwable, NoResult> action;

    public OnCancelInvoker(SingleArgFunction<? super Throwable, NoResult> action) {
        // The wider wildcard type is narrowed by an unchecked cast so the stored field can take
        // any Throwable.
        this.action = (SingleArgFunction<Throwable, NoResult>) action;
    }

    @Override
    public void invokeOnCancel(Throwable cause) {
        this.action.invoke(cause);
    }

    @Override
    public String toString() {
        return "InvokeOnCancel[" + DebugStrings.getClassSimpleName(this.action) + '@' + DebugStrings.getHexAddress(this) + ']';
    }

    @Override
    public Object invoke(Object obj) {
        invokeOnCancel((Throwable) obj);
        return NoResult.INSTANCE;
    }
}
