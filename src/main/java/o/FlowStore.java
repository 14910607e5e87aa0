package o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;

/** The flows the server sent (a saved flow action answers with the next flow), by flow id. */
public class FlowStore {
    public final Map<String, FlowTrigger> flowsById = new ConcurrentHashMap<>();

    public void storeFlows(JSONArray flows) throws JSONException {
        for (int i = 0; i < flows.length(); i++) {
            FlowTrigger flow = new FlowTrigger(flows.getJSONObject(i));
            if (flow.id != null) {
                flowsById.put(flow.id, flow);
            }
        }
    }
}
