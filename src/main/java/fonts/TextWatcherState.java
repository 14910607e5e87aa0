package fonts;

/** The state a text watcher's StateHolder holds (written from its caller DefaultStateHolder; it calls no member). */
public interface TextWatcherState {
}
