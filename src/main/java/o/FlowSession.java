package o;

/** The flow whose step is on screen: its id and its journey's id, which the step's saved actions carry. */
public class FlowSession {
    public final String id;
    public final String type;

    public FlowSession(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
