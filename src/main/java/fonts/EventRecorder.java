/*
 * Collects event maps in order, stamping each with its name, state and a rising sequence number.
 * drain hands back the collected list and starts a new one.
 */
package fonts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventRecorder {

    private List<Map<String,Object>> events = null;
    private int sequence = 0;

    public EventRecorder()
    {
        this.events = new ArrayList<Map<String,Object>>();
    }

    public void record(String eventName, Map<String,Object> eventObject, int state)
    {
        // The caller's map is changed in place and stored, not copied.
        eventObject.put("t", eventName);
        eventObject.put("st", state);
        eventObject.put("seq", sequence);
        // drain never resets the sequence, so numbers keep rising across batches.
        sequence++;
        this.events.add(eventObject);
    }

    public int size()
    {
        return this.events.size();
    }

    public List<Map<String,Object>> drain()
    {
        List<Map<String,Object>> oldList = this.events;
        events = new ArrayList<Map<String,Object>>();
        return oldList;
    }
}
