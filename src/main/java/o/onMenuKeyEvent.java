package o;

/** The second value o.RequestHolder holds next to the HttpInterface (o.setDefaultDisplayHomeAsUpEnabled provides it). */
public interface onMenuKeyEvent {
}
