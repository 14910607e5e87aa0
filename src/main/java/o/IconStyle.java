package o;

/** A key of an o.NotificationCopier. */
public interface IconStyle {
}
