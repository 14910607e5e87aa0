/*
 * A listener that takes a popup config without keeping it and reacts to no change.
 */
package o;

public final class StaticLayoutMeasurer implements Callbacks.Listener
{
    public StaticLayoutMeasurer(final DialogPopupConfig dialogPopupConfig) {
    }
    
    // Ignores every value it receives.
    @Override
    public final void onChanged(final Object value) {
    }
}
