package o;

/** The second value o.RequestHolder holds next to the HttpInterface (o.RequestHolderFactory provides it). */
public interface onMenuKeyEvent {
}
