package so.plotline.insights.Database;

/**
 * The events the user did (table events), one row per event name.
 */
public interface UserEventDao {
    /** The row of the event, or null when it never happened. */
    UserEvent find(String eventName);

    /** Stores the row, replacing the one of the same event name. */
    void upsert(UserEvent event);
}
