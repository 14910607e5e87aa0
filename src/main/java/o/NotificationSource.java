package o;

import java.util.Set;

/**
 * Defines a contract for reporting the set of StartIconStyle subscriptions an implementer holds.
 */
public interface NotificationSource {
    Set<StartIconStyle> getSubscriptions();
}
