/*
 * Turns a tracked event into campaign display through shared state held by the PlotlineSdk
 * singleton. trackEvent queues the event until tracking is enabled, registers it, adds names
 * derived from pending flows, reports them for tracking, starts an EventTask, and collects the
 * flow, study and journey campaigns that any of those names trigger for dispatchCampaigns, which
 * hands them to TriggerRule.runAll with a CampaignCallback. processCampaigns, which runCampaigns
 * wraps, requests the campaign from the server and acts on the response by type: FLOW updates and
 * shows flows, JOURNEY starts a journey and stores its next flow, and STUDY shows a question
 * dialog after a delay. The activity helpers unwrap ContextWrapper chains to find a visible
 * activity.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.TriggerRule;
import internal.PlotlineSdk;

public class EventTracker {
    public static void processCampaigns(List<TriggerRule> applicableCampaigns, String eventName, Set<String> newEvents, JSONObject eventProperties, Context context) {
        // An empty list returns before any server request is made.
        if (applicableCampaigns.isEmpty()){
            return;
        }
        // Any missing key in the response throws JSONException, which is caught at the end and
        // abandons all remaining handling; for example, a response without "campaignType" also
        // skips the control-group events below.
        PlotlineRequests.triggerCampaign(applicableCampaigns, eventName, eventProperties, (campaignJson) -> {
            try {
                JSONObject data = campaignJson.getJSONObject("data");
                String campaignType = data.getString("campaignType");
                TraceLog.trace();
                // Each id in the array produces its own "Plotline Control Group Assigned" event,
                // so ["j1","j2"] makes two track calls with journeyId j1 and then j2.
                if (data.has("newJourneysNotEntered")) {
                    JSONArray newJourneysNotEntered = data.getJSONArray("newJourneysNotEntered");
                    for (int i = 0; i < newJourneysNotEntered.length(); i++) {
                        JSONObject controlJourney = new JSONObject();
                        controlJourney.put("journeyId", newJourneysNotEntered.getString(i));
                        PlotlineSdk.track("Plotline Control Group Assigned", controlJourney, null);
                    }
                }
                if (data.has("newFlowsNotShown")) {
                    JSONArray newFlowsNotShown = data.getJSONArray("newFlowsNotShown");
                    for (int i = 0; i < newFlowsNotShown.length(); i++) {
                        JSONObject controlFlow = new JSONObject();
                        controlFlow.put("flowId", newFlowsNotShown.getString(i));
                        PlotlineSdk.track("Plotline Control Group Assigned", controlFlow, null);
                    }
                }

                // An unrecognized campaignType matches no case and is silently ignored.
                switch (campaignType) {
                    case "FLOW": {
                        JSONObject flowData = data.getJSONObject("flowData");
                        String flowId = flowData.getString("flowId");
                        String journeyId = null;
                        // startFlow runs only for a flow that belongs to a journey; otherwise
                        // journeyId stays null and updateFlowSteps receives null.
                        if (flowData.has("journeyId")) {
                            journeyId = flowData.getString("journeyId");
                            PlotlineSdk.getInstance().getListenerWrapper().startFlow(flowId);
                        }
                        JSONArray flowSteps = flowData.getJSONArray("flowSteps");
                        PlotlineSdk.getInstance().getListenerWrapper().updateFlowSteps(flowId, journeyId, flowSteps);
                        PlotlineSdk.getInstance().getListenerWrapper().showFlows(context, newEvents);
                        if(flowData.has("labels")) {
                            // Labels are stored only if the flow is already in flowsById;
                            // otherwise they are dropped.
                            FlowTrigger flow = PlotlineSdk.getInstance().getListenerWrapper().flowsById.get(flowId);
                            if (flow != null) {
                                flow.rawJson = flowData.getJSONObject("labels");
                            }
                        }
                        break;
                    }
                    case "JOURNEY": {
                        JSONObject journeyData = data.getJSONObject("journeyData");
                        JSONObject nextFlow = journeyData.getJSONObject("nextFlow");
                        String journeyId = nextFlow.getString("journeyId");
                        PlotlineSdk.getInstance().getCampaignRegistry().startJourney(journeyId);
                        // The single nextFlow is wrapped in an array because storeFlows takes a
                        // JSONArray.
                        JSONArray flows = new JSONArray();
                        flows.put(nextFlow);
                        PlotlineSdk.getInstance().getListenerWrapper().storeFlows(flows);
                        break;
                    }
                    case "STUDY": {
                        JSONObject studyData = data.getJSONObject("studyData");
                        String studyId = studyData.getString("studyId");
                        Boolean showThankYou = studyData.getBoolean("showThankYouScreen");
                        // thankYouScreenText is read only when showThankYou is true, so it may be
                        // absent otherwise.
                        String thankyouText = showThankYou ? studyData.getString("thankYouScreenText") : "Thanks for your input!";
                        JSONArray questionData = studyData.getJSONArray("questions");
                        List<AdGroup> questions = AdGroup.parseList(questionData);
                        // This return leaves the whole callback, so a study with no parsable
                        // questions shows nothing and its labels are not updated.
                        if (questions.size() == 0) {
                            return;
                        }
                        // A missing hidePlotline counts as false.
                        Boolean hideBranding = studyData.has("hidePlotline") && studyData.getBoolean("hidePlotline");
                        int studyDelay = studyData.getInt("delay");
                        if (studyData.has("labels")) {
                            Study study = PlotlineSdk.getInstance().getCampaignRegistry().studies.get(studyId);
                            if (study != null) {
                                study.rawJson = studyData.getJSONObject("labels");
                            }
                        }
                        // Show the study after the delay, only on a visible activity and when nothing else is showing.
                        new DelayedTask(() -> {
                            // Visibility is checked again when the delay ends, because the
                            // activity or the showing state may have changed in the meantime.
                            Activity activity = getResumedActivity(context);
                            if (activity == null || PlotlineSdk.getInstance().isShowing()) {
                                return;
                            }
                            try {
                                PlotlineModalDialog questionDialog = PlotlineModalDialog.create(activity, studyId, questions, showThankYou, thankyouText, hideBranding);
                                // Set before StudyPresenter.show so that other campaigns see
                                // isShowing during the presentation; both catch blocks clear it if
                                // building or showing the dialog fails.
                                PlotlineSdk.getInstance().setShowing(true);
                                StudyPresenter.show(activity, questions, () -> {
                                    try {
                                        questionDialog.show();
                                        // The labels are looked up at show time, so labels stored
                                        // above are sent as the identity JSON of "Plotline Study
                                        // Shown".
                                        Study study = PlotlineSdk.getInstance().getCampaignRegistry().studies.get(studyId);
                                        JSONObject idenJSON = study != null ? study.rawJson : null;
                                        JSONObject data1    = new JSONObject();
                                        data1.put("studyId", studyId);
                                        PlotlineSdk.track("Plotline Study Shown", data1, idenJSON);
                                    } catch (Exception e) {
                                        PlotlineSdk.getInstance().setShowing(false);
                                        e.printStackTrace();
                                    }
                                });
                            } catch (Exception e) {
                                PlotlineSdk.getInstance().setShowing(false);
                                e.printStackTrace();
                            }
                        }, studyDelay).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Tracks an event.
     *
     * @param eventName the name of the event to track
     * @param properties the properties of the event
     * @param context the context of the event
     */

    public static void trackEvent(final String eventName, final JSONObject properties, Context context) {
        // A queued replay calls PlotlineSdk.trackEvent rather than re-entering this method.
        ActionQueue.ActionCallback action = new ActionQueue.ActionCallback() {

            @Override
            public void execute() {
                PlotlineSdk.trackEvent(eventName, properties, context);
            }
        };

        // Until tracking is enabled the event is queued and replayed later.
        if (!PlotlineSdk.getInstance().getEnabledFlag()) {
            PlotlineSdk.getInstance().queueAction(action);
            return;
        }
        PlotlineSdk manager = PlotlineSdk.getInstance();
        final Set<String> newEventValues = new HashSet<>();
        newEventValues.add(eventName);
        // Registration sends only the property names, not their values, and is skipped while the
        // SDK is not ready or the event is in the logout-pending ids.
        if (manager.isReady() && !manager.getLogoutPendingIds().contains(eventName)) {
            ArrayList<String> properyKeys = new ArrayList<>();
            if (properties != null) {
                Iterator<String> keys = properties.keys();
                while (keys.hasNext()) {
                    properyKeys.add(keys.next());
                }
            }
            PlotlineRequests.registerEvent(eventName, properyKeys, null, null);
        }
        // Pending flows are keyed by event name, and EventFilter.filter returns extra event names
        // that are added to the set; null properties skip this step entirely.
        if (properties != null && manager.getPendingFlows().size() > 0) {
            ArrayList<JSONObject> flowsToAdd = manager.getPendingFlows().get(eventName);
            if (flowsToAdd != null && flowsToAdd.size() > 0) {
                newEventValues.addAll(EventFilter.filter(flowsToAdd, properties));
            }
        }
        PlotlineSdk.getInstance().getListenerWrapper().showFlows(context, newEventValues);
        // Names in trackedEvents are batched into one trackEvents call after the loop, while other
        // names are sent one by one only in mode "ALL"; with mode "ALL", trackedEvents {"a"} and
        // names {"a","b"}, "b" is sent inside the loop and "a" afterwards. Outside "ALL",
        // untracked names are not sent.
        if (PlotlineSdk.getInstance().getTrackingMode().equals("ALL") || PlotlineSdk.getInstance().getTrackedEvents().size() > 0) {
            JSONArray eventsToTrack = new JSONArray();
            try {
                for (String newEvent : newEventValues) {
                    JSONObject event = new JSONObject();
                    event.put("eventName", newEvent);
                    // Properties are attached only to the original event, not to the derived
                    // names.
                    if (properties != null && eventName.equals(newEvent)) {
                        event.put("properties", properties);
                    }
                    if (PlotlineSdk.getInstance().getTrackedEvents().contains(newEvent)) {
                        eventsToTrack.put(event);
                    } else if (PlotlineSdk.getInstance().getTrackingMode().equals("ALL")) {
                        PlotlineRequests.trackEvents(new JSONArray().put(event));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Events collected before a JSONException are still sent.
            if (eventsToTrack.length() > 0) {
                PlotlineRequests.trackEvents(eventsToTrack);
            }
        }

        new EventTask(newEventValues).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Triggers are gathered over the original and derived names into a set, so a study
        // triggered by two of those names is collected once.
        Set<String> studiesToShow = new HashSet<>();
        for (String newEvent : newEventValues) {
            if (manager.getCampaignRegistry().studyTriggers.containsKey(newEvent)) {
                Set<String> studies = manager.getCampaignRegistry().studyTriggers.get(newEvent);
                if (studies != null) {
                    studiesToShow.addAll(studies);
                }
            }
        }
        Set<String> flowsToShow = new HashSet<>();
        for (String newEvent : newEventValues) {
            if (manager.getListenerWrapper().flowTriggers.containsKey(newEvent)) {
                Set<String> flows = manager.getListenerWrapper().flowTriggers.get(newEvent);
                if (flows != null) {
                    flowsToShow.addAll(flows);
                }
            }
        }
        Set<String> journeysToStart = new HashSet<>();
        for (String newEvent : newEventValues) {
            if (manager.getCampaignRegistry().journeyTriggers.containsKey(newEvent)) {
                Set<String> journeys = manager.getCampaignRegistry().journeyTriggers.get(newEvent);
                if (journeys != null) {
                    journeysToStart.addAll(journeys);
                }
            }
        }
        // The list is built in a fixed order: flows first, then studies, then journeys.
        List<TriggerRule> applicableCampaigns = new ArrayList<>();
        if (flowsToShow.size() > 0) {
            for (String flowId : flowsToShow) {
                FlowTrigger flow = manager.getListenerWrapper().flowsById.get(flowId);
                // Flows of type "ELEMENT" and ids missing from flowsById are left out.
                if (flow == null || flow.type.equals("ELEMENT")) {
                    continue;
                }
                applicableCampaigns.add(flow);
            }
        }
        if (studiesToShow.size() > 0) {
            for (String studyId : studiesToShow) {
                Study study = manager.getCampaignRegistry().studies.get(studyId);
                if (study == null) {
                    continue;
                }
                applicableCampaigns.add(study);
            }
        }

        if (journeysToStart.size() > 0) {
            for (String journeyId : journeysToStart) {
                TriggerRule journey = manager.getCampaignRegistry().journeys.get(journeyId);
                if (journey == null) {
                    continue;
                }
                applicableCampaigns.add(journey);
            }
        }
        dispatchCampaigns(applicableCampaigns, eventName, newEventValues, properties, context);


    }


    /**
     * A null context falls back to the SDK's current context; a FragmentActivity counts only when
     * RESUMED or STARTED, while other activities are returned without a lifecycle check.
     */
    public static Activity getResumedActivity(Context context) {
        Activity activity;
        if (context != null) {
            activity = findActivity(context);
        } else {
            activity = findActivity(PlotlineSdk.getInstance().getCurrentContext());
        }
        if (activity != null && activity instanceof FragmentActivity) {
            if (((FragmentActivity) activity).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED && ((FragmentActivity) activity).getLifecycle().getCurrentState() != Lifecycle.State.STARTED) {
                activity = null;
            }
        }
        return activity;
    }

    /**
     * An empty list does nothing; otherwise the whole list and the original event data go to
     * TriggerRule.runAll through one CampaignCallback.
     */
    public static void dispatchCampaigns(List<TriggerRule> applicableCampaigns, String eventName, Set<String> newEventValues, JSONObject properties, Context context) {
        if (applicableCampaigns.size() > 0) {
            applicableCampaigns.size();
            TraceLog.trace();
            TriggerRule.runAll(applicableCampaigns, new CampaignCallback(eventName, newEventValues, properties, context));

        }
    }

    /**
     * Its parameter order differs from processCampaigns, and exceptions thrown synchronously by
     * processCampaigns are printed instead of propagated.
     */
    public static void runCampaigns(String eventName, Set<String> newEventValues, JSONObject properties, Context context, List<TriggerRule> applicableCampaigns) {
        if (applicableCampaigns.size() == 0) {
            return;
        }
        try {
            applicableCampaigns.size();
            TraceLog.trace();
            processCampaigns(applicableCampaigns, eventName, newEventValues, properties, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes a null context, which getResumedActivity later replaces with the SDK's current
     * context.
     */
    public static void trackEvent(String eventName) {
        trackEvent(eventName, null, null);
    }


    public static void trackEvent(String eventName, JSONObject props) {
        trackEvent(eventName, props, null);
    }



    /**
     * Follows getBaseContext links and returns the first Activity found; a context that is neither
     * an Activity nor a wrapper around one yields null.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
