package o;

/** Base of o.getTitle. */
public interface RatingCompat$StarStyle {
}
