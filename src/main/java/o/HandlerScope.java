package o;

/** Scope type of ShortcutListener's handler (o/ShortcutListener). */
public interface HandlerScope {
}
