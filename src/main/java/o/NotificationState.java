package o;

/** The state o.NotificationViewProvider's first source yields (written from that caller: only cast to). */
public interface NotificationState {
}
