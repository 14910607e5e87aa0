package o;

/** What a banner action gives back; the banner binding's action gives none. */
public interface ActionResult {
}
