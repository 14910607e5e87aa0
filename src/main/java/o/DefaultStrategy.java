package o;

/** The o.Strategy that o.MultiWindowModeChangedInfo.parentActivityName() gives. */
public final class DefaultStrategy implements Strategy {
}
