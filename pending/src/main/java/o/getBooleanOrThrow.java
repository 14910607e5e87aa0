/*
 * Follows the application process state while started. start records the owner's current state and
 * registers a weak reference to this object with the owner, and stop unregisters it. Owner
 * callbacks to InstrumentAction merge each new state into the recorded one.
 */
package o;

import com.google.firebase.perf.v1.ApplicationProcessState;

import java.lang.ref.WeakReference;

public abstract class getBooleanOrThrow implements getColorOrThrow.Instrument {
    private final WeakReference<getColorOrThrow.Instrument> reference;
    private final getColorOrThrow owner;
    private boolean started = false;
    private ApplicationProcessState state = ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN;

    protected void start() {
        // The started flag makes repeated start or stop calls no-ops, so the reference is never
        // registered twice in a row.
        if (!this.started) {
            this.state = this.owner.$values();
            this.owner.$values(this.reference);
            this.started = true;
        }
    }

    protected void stop() {
        if (this.started) {
            this.owner.InstrumentAction(this.reference);
            this.started = false;
        }
    }

    protected void update(int i) {
        this.owner.values(i);
    }

    @Override
    public void InstrumentAction(ApplicationProcessState applicationProcessState) {
        // An UNKNOWN recorded state takes whatever arrives. Once a known state is held, a
        // different known state marks it as mixed, so FOREGROUND then BACKGROUND gives
        // FOREGROUND_BACKGROUND, and an incoming UNKNOWN never changes it.
        if (this.state == ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN) {
            this.state = applicationProcessState;
        } else if (this.state != applicationProcessState && applicationProcessState != ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN) {
            this.state = ApplicationProcessState.FOREGROUND_BACKGROUND;
        }
    }

    public ApplicationProcessState getState() {
        return this.state;
    }

    public getBooleanOrThrow(getColorOrThrow owner) {
        this.owner = owner;
        this.reference = new WeakReference<>(this);
    }

    protected getBooleanOrThrow() {
        this(getColorOrThrow.Instrument());
    }
}
