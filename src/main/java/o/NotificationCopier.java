package o;

import java.util.Set;

/** Names the keys it copies (o.EmptyNotificationCopier copies none). */
public interface NotificationCopier {
    Set<IconStyle> getKeys();
}
