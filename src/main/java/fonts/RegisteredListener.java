package fonts;

/** A listener held in the ListenerRegistry. */
public interface RegisteredListener {
}
