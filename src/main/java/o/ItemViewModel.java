package o;

/** The view model that o.TextItemBinding's layout binds (written from it; the binding reads no member). */
public class ItemViewModel {
}
