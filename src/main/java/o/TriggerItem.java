package o;

import java.util.ArrayList;
import java.util.List;

/**
 * A campaign that an event can trigger: its type ("FLOW", "STUDY", "JOURNEY" ...), its id and the
 * keys of the user attributes the server wants with the trigger request.
 */
public class TriggerItem {
    public String type;
    public String id;
    public List<String> attributes = new ArrayList<>();
}
