package o;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import internal.PlotlineSdk;

import java.util.Collections;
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

    /**
     * Shows the first step of a flow that one of the events triggers and whose steps the server
     * sent, on the given activity or the one last resumed, unless a step is showing. Its view tree
     * is built by OverlayViewFactory and AdOverlayManager shows it in the dialog of its type (after
     * its delay, with its images loaded): full page (FULLPAGEMODAL) PlotlineDialog, floating
     * (FLOATER) FlowDialog, MODAL, BOTTOMSHEET, PIPVIDEO, and TOOLTIP next to its element. The
     * show and each action are saved (saveFlowAction); an event that dismisses closes the step.
     */
    public void showFlows(Context context, Set<String> eventNames) {
        Context target = context instanceof Activity ? context : PlotlineSdk.getInstance().getCurrentContext();
        for (FlowTrigger flow : flowsById.values()) {
            if (flow.steps != null && flow.steps.length() > 0 && !Collections.disjoint(flow.triggerEvents, eventNames)
                    && target instanceof Activity) {
                new Handler(Looper.getMainLooper()).post(() -> present((Activity) target, flow));
                return;
            }
        }
    }

    /** The step types AdOverlayManager presents. */
    private static final Set<String> STEP_TYPES = Set.of("FULLPAGEMODAL", "FLOATER", "MODAL", "BOTTOMSHEET", "PIPVIDEO", "TOOLTIP");

    private void present(Activity activity, FlowTrigger flow) {
        FlowStep step = new FlowStep(flow.steps.optJSONObject(0));
        if (PlotlineSdk.getInstance().isOverlayActive() || !STEP_TYPES.contains(step.stepType) || activity.isFinishing()) {
            return;
        }
        PlotlineSdk.getInstance().setSession(new FlowSession(flow.id, flow.journeyId));
        AdOverlayManager.show(activity, step, null);
    }
}
