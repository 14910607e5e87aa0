package o;

/** The state that o.FrameCallback.onStateChanged reports. */
public interface FrameState {
}
