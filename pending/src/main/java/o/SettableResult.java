/*
 * A result that outside code can complete. create() is the only way to obtain one, and set,
 * setException and setFrom expose the inherited completion methods publicly, returning the
 * parent's results.
 */
package o;

public final class SettableResult<V> extends ResultBase.Trusted<V> {
    public static <V> SettableResult<V> create() {
        return new SettableResult<>();
    }

    @Override
    public boolean set(V obj) {
        return super.set(obj);
    }

    @Override
    public boolean setException(Throwable th) {
        return super.setException(th);
    }

    @Override
    public boolean setFrom(ListenableResult<? extends V> source) {
        return super.setFrom(source);
    }

    private SettableResult() {
    }
}
