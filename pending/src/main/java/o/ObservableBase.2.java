/*
 * Abstract base whose valueOf passes its long, Runnable and DispatchContext arguments unchanged to
 * ObservableField.Instrument.$values and returns that callback.
 */
package o;

public abstract class ObservableBase extends RunnableDispatcher implements ObservableField {
    private ObservableBase() {
    }

    public ObservableBase(byte b) {
        this();
    }

    public ObservableList$OnListChangedCallback valueOf(long j, Runnable runnable, DispatchContext listener) {
        return ObservableField.Instrument.$values(j, runnable, listener);
    }
}
