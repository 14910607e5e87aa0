package o;

/** The view model that o.AnchorBinding's layout binds (written from it; the binding reads no member). */
public class AnchorViewModel {
}
