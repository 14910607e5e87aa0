package so.plotline.insights.Database;

/**
 * One row of the events table: an event the user did, the times it happened (a JSON array of
 * milliseconds) and the properties it last came with (a JSON object).
 */
public class UserEvent {
    public String eventName;
    public String timestamps;
    public String properties;
}
