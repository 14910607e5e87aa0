package o;

import java.util.Set;

/** Names the keys it copies (o.ConnectionHolder copies none). */
public interface NotificationCopier {
    Set<IconStyle> getKeys();
}
