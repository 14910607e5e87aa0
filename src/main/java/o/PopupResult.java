package o;

/** The result that a popup hands back (o.AppCompatTextHelper). */
public interface PopupResult {
}
