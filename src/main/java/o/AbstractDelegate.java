/*
 * Base class whose string form is its delegate's string form.
 */
package o;

public abstract class AbstractDelegate {
    protected AbstractDelegate() {
    }

    protected abstract Object delegate();

    @Override
    public String toString() {
        return delegate().toString();
    }
}
