package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import internal.insights;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.FlowViews.FlowDialog;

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

    /** The step on screen (one at a time); its id is the one its views' events must carry. */
    private volatile FlowStep shownStep;

    public String getStepId() {
        FlowStep step = shownStep;
        return step == null || step.stepId == null ? "" : step.stepId;
    }

    /**
     * Shows the first step of a flow that one of the events triggers and whose steps the server
     * sent, on the given activity or the one last resumed, unless a step is showing. Its view tree
     * is built by OverlayViewFactory; a full-page step (FULLPAGEMODAL) shows in PlotlineDialog, a
     * floating one (FLOATER) in FlowDialog (the other step types' dialogs wait with AdOverlayManager). The show and each action are saved
     * (saveFlowAction); an event that dismisses closes the step.
     */
    public void showFlows(Context context, Set<String> eventNames) {
        Context target = context instanceof Activity ? context : insights.getInstance().getCurrentContext();
        for (FlowTrigger flow : flowsById.values()) {
            if (flow.steps != null && flow.steps.length() > 0 && !Collections.disjoint(flow.triggerEvents, eventNames)
                    && target instanceof Activity) {
                new Handler(Looper.getMainLooper()).post(() -> present((Activity) target, flow));
                return;
            }
        }
    }

    private void present(Activity activity, FlowTrigger flow) {
        FlowStep step = new FlowStep(flow.steps.optJSONObject(0));
        if (shownStep != null || !"FULLPAGEMODAL".equals(step.stepType) && !"FLOATER".equals(step.stepType)) {
            return;
        }
        shownStep = step;
        Dialog[] dialog = new Dialog[1];
        FlowEvents.EventListener2 listener = (stepId, elementId, action, value, platform, dismiss, useDefault) -> {
            if (!stepId.equals(getStepId())) {
                return;
            }
            if (dismiss || useDefault) {
                shownStep = null;
                try {
                    dialog[0].dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (action != null) {
                PlotlineRequests.saveFlowAction(flow.id, stepId, flow.journeyId, "click", elementId,
                        action.equals("END") || action.equals("REDIRECTANDEND") || action.equals("CALLBACKANDEND"));
            }
        };
        dialog[0] = "FLOATER".equals(step.stepType) ? FlowDialog.newInstance(activity, step, listener)
                : PlotlineDialog.create(activity, step, listener);
        if (dialog[0] == null || activity.isFinishing()) {
            shownStep = null;
            return;
        }
        dialog[0].show();
        PlotlineRequests.saveFlowAction(flow.id, step.stepId, flow.journeyId, "show", "", false);
    }
}
