package o;

/** Element of a NotificationSource's subscriptions (o/NotificationSource). */
public interface StartIconStyle {
}
