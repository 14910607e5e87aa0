package o;

/** The result that a popup hands back (o.PopupResultCallback). */
public interface PopupResult {
}
