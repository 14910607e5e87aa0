/*
 * Callback whose invoke does nothing but call TypedArrayKt.Instrument().
 */
package o;

public final class checkAttribute implements getColorOrThrow.Callback {
    @Override
    public void invoke() {
        TypedArrayKt.Instrument();
    }
}
