/*
 * Supplies an ObjectAction whose perform accepts any object, including null, and changes nothing.
 */
package o;

public final class NoOpAction implements ObjectAction {
    // Intentionally does nothing.
    @Override
    public final void perform(Object obj) {
    }
}
