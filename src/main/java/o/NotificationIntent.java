package o;

/** The intent o.NotificationViewProvider's second source yields (written from that caller: only cast to). */
public interface NotificationIntent {
}
