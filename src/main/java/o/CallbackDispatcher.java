/*
 * Abstract handler whose subclasses decide how a given callback runs.
 */
package o;

public abstract class CallbackDispatcher extends BaseHandler {

    public abstract void dispatch(DispatchCallback callback);
}
