/*
 * NotificationCopier whose getKeys always returns the immutable empty set.
 */
package o;

import java.util.Collections;
import java.util.Set;

final class EmptyNotificationCopier implements NotificationCopier {
    @Override
    public Set<IconStyle> getKeys() {
        return Collections.emptySet();
    }
}
