package o;

import android.content.Context;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The flows the init data names and the server sent (a campaign's flow steps, a saved flow action's
 * next flow), by flow id, and the flow ids each event name triggers.
 */
public class FlowStore {
    public final Map<String, FlowTrigger> flowsById = new ConcurrentHashMap<>();
    public final Map<String, Set<String>> flowTriggers = new ConcurrentHashMap<>();
    public final Set<String> startedFlows = new HashSet<>();

    public void storeFlows(JSONArray flows) throws JSONException {
        for (int i = 0; i < flows.length(); i++) {
            FlowTrigger flow = new FlowTrigger(flows.getJSONObject(i));
            if (flow.id != null) {
                flowsById.put(flow.id, flow);
            }
        }
    }

    public void startFlow(String flowId) {
        startedFlows.add(flowId);
    }

    public void updateFlowSteps(String flowId, String journeyId, JSONArray steps) {
        FlowTrigger flow = flowsById.get(flowId);
        if (flow == null) {
            flow = new FlowTrigger(new JSONObject());
            flow.id = flowId;
            flowsById.put(flowId, flow);
        }
        flow.journeyId = journeyId;
        flow.steps = steps;
    }

    /** The flow screens (FlowDialog and its views) wait in pending/: no flow is shown yet. */
    public void showFlows(Context context, Set<String> eventNames) {
    }
}
