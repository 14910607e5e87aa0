package fonts;

/** A request a FocusController holds or abandons. */
public interface FocusRequest {
}
