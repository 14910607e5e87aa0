/*
 * Sends the SDK's analytics, registration and campaign traffic to the backend through PlotlineApi.
 * Each method builds a JSONObject body, reads caller context from the PlotlineSdk object returned
 * by getInstance, and enqueues an asynchronous Retrofit call, so every method returns before any
 * reply arrives. Most replies are dropped. initSdk passes its parsed reply to JsonPatchTask,
 * triggerCampaign passes its reply to the caller's JsonCallback, requestPageUploadUrl chains into
 * the image upload, and saveFlowAction stores the next flow in the listener wrapper. A
 * JSONException while building a body is printed, and the partly filled body is still sent.
 */
package o;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.JsonPatchTask;
import app.TriggerRule;
import internal.PlotlineSdk;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Network.PlotlineApi;

/**
 * Static helpers that each build a JSON body and enqueue one call. Every call sends the same
 * request-context values (API key, user id, language, platform, app version) ahead of the body
 * string.
 */
public class PlotlineRequests {
    /**
     * Wraps the caller's array under the eventsData key and sends it. Both callbacks below are
     * empty, so the reply and any failure are discarded.
     */
    public static void trackEvents(JSONArray events){
        Call<ResponseBody> res;
        // A new service proxy is created from ApiProvider's Retrofit client on every call, and the
        // other methods do the same.
        PlotlineApi apiService = ApiProvider.getClient(). create(PlotlineApi.class);
        PlotlineSdk requestContext = PlotlineSdk.getInstance();
        JSONObject req = new JSONObject();
        try{
            req.put("eventsData", events);
        }catch(JSONException e){
            e.printStackTrace();
        }
        // Argument order follows the PlotlineApi method: API key, user id, language, an unset
        // value, the fixed platform string ANDROID, app version, another unset value, then the
        // serialized body.
        res = apiService.trackEvent(
                requestContext.getApiKey(),
                requestContext.getUserId(),
                requestContext.getLanguage(),
                null,
                "ANDROID",
                requestContext.getAppVersion(),
                null,
                req.toString());
        // Retrofit needs a Callback to enqueue the call, even though nothing here reacts to the
        // outcome.
        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * The callback is only handed on to JsonPatchTask. On a failure, an empty body or a parse
     * error it is never reached from here.
     */
    public static void initSdk(final JsonCallback callback){
        PlotlineApi apiService = ApiProvider.getClient(). create(PlotlineApi.class);
        PlotlineSdk requestContext = PlotlineSdk.getInstance();
        JSONObject req = new JSONObject();
        // When readStoredJson returns a string, it is put into the body as a string value, not as
        // a nested object, so {"a":1} is sent as "{\"a\":1}". The same string is later given to
        // JsonPatchTask along with the new reply.
        final String oldResponseBody = JsonPatchTask.readStoredJson();
        if(oldResponseBody != null) {
            try {
                req.put("oldResponseBody", oldResponseBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Call<ResponseBody> res = apiService.initSdk(
                requestContext.getApiKey(),
                requestContext.getUserId(),
                requestContext.getLanguage(),
                null,
                "ANDROID",
                requestContext.getAppVersion(),
                null,
                req.toString());
        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for an error status or an empty 204/205 reply. In
                    // that case the error body is read fully, which also closes it, its text is
                    // thrown away, and the callback is never reached.
                    if(response.body() == null) {
                        if(response.errorBody() != null)
                            response.errorBody().string();
                        return;
                    }
                    // string() consumes the body, so it is read exactly once here and then parsed.
                    String response_str = response.body().string();
                    JSONObject respObject = new JSONObject(response_str);
                    // executeOnExecutor with THREAD_POOL_EXECUTOR lets JsonPatchTask run in
                    // parallel instead of queueing behind other AsyncTasks on the default serial
                    // executor.
                    new JsonPatchTask(oldResponseBody, respObject, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } catch(IOException | JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * The optional parts are added only when they are non-null. An empty list still yields an
     * empty array. Example: registerEvent("Buy", null, "Main", ["btn"]) sends {eventName: "Buy",
     * activityName: "Main", androidIds: ["btn"]}, with no propertyKeys key.
     */
    public static void registerEvent(String eventName, List<String> properties, String activityName, List<String> androidViewIds){
        Call<ResponseBody> res;
        PlotlineApi apiService = ApiProvider.getClient(). create(PlotlineApi.class);
        PlotlineSdk requestContext = PlotlineSdk.getInstance();
        JSONObject req = new JSONObject();
        try{
            req.put("eventName", eventName);
            if(properties != null){
                // The list is copied into a JSONArray entry by entry, so the order is kept and
                // duplicates stay as they are.
                JSONArray properties_json = new JSONArray();
                for(String key : properties){
                    properties_json.put(key);
                }
                req.put("propertyKeys", properties_json);
            }
            if(activityName != null)
                req.put("activityName", activityName);
            if(androidViewIds != null) {
                JSONArray androidIds = new JSONArray();
                for (String androidId : androidViewIds) {
                    androidIds.put(androidId);
                }
                req.put("androidIds", androidIds);
            }

        }catch(JSONException e){
            e.printStackTrace();
        }
        res = apiService.registerEvent(
                requestContext.getApiKey(),
                requestContext.getUserId(),
                requestContext.getLanguage(),
                null,
                "ANDROID",
                requestContext.getAppVersion(),
                null,
                req.toString());
        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
    /**
     * Sends the caller's array as it is under the attributes key. The reply is ignored.
     */
    public static void registerAttributes(JSONArray attributes){
        Call<ResponseBody> res;
        PlotlineApi apiService = ApiProvider.getClient(). create(PlotlineApi.class);
        PlotlineSdk requestContext = PlotlineSdk.getInstance();
        JSONObject req = new JSONObject();
        try{
            req.put("attributes", attributes);
        }catch(JSONException e){
            e.printStackTrace();
        }
        res = apiService.registerAttribute(
                requestContext.getApiKey(),
                requestContext.getUserId(),
                requestContext.getLanguage(),
                null,
                "ANDROID",
                requestContext.getAppVersion(),
                null,
                req.toString());
        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
    /**
     * Each value is put in turn. org.json's put with a null value removes the key, so a null
     * studyId, questionId, answer or isCompleted is simply left out of the body.
     */
    public static void saveResponse(String studyId, String questionId, JSONArray answer, Boolean isCompleted) {
        Call<ResponseBody> res;
        PlotlineApi apiService = ApiProvider.getClient(). create(PlotlineApi.class);
        PlotlineSdk requestContext = PlotlineSdk.getInstance();
        JSONObject req = new JSONObject();
        try{
            req.put("studyId", studyId);
            req.put("questionId", questionId);
            req.put("answer", answer);
            req.put("isCompleted", isCompleted);
        }catch(JSONException e){
            e.printStackTrace();
        }
        res = apiService.saveResponse(
                requestContext.getApiKey(),
                requestContext.getUserId(),
                requestContext.getLanguage(),
                null,
                "ANDROID",
                requestContext.getAppVersion(),
                null,
                req.toString());
        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
    /**
     * It goes with no test-user token (no test user here). ImageUploadCallback uploads
     * the file at imagePath to the URL in the reply, and the callback receives that reply's data
     * object.
     */
    public static void requestPageUploadUrl(String clientPageId, final String imagePath, JsonCallback callback){
        Call<ResponseBody> res;
        PlotlineApi apiService = ApiProvider.getClient(). create(PlotlineApi.class);
        PlotlineSdk requestContext = PlotlineSdk.getInstance();
        JSONObject req = new JSONObject();
        try{
            // Both keys are plain strings. The fixed operation value is the only constant in this
            // body.
            req.put("clientPageId", clientPageId);
            req.put("operation", "putObject");
        }catch(JSONException e){
            e.printStackTrace();
        }
        // This endpoint takes one more argument before the body than the others do, and it is null
        // here as well.
        res = apiService.getPageUploadUrl(
                requestContext.getApiKey(),
                requestContext.getUserId(),
                requestContext.getLanguage(),
                null,
                "ANDROID",
                requestContext.getAppVersion(),
                null,
                null,
                req.toString());
        // ImageUploadCallback reads data.url from the reply and uploads imagePath there. callback
        // hears back only after that upload returns a successful status.
        res.enqueue(new ImageUploadCallback(imagePath, callback));
    }

    /**
     * width and height go out as JSON numbers, and screenOrientation is sent under the key
     * pageOrientation. pageElements is put as given, so a null array drops that key.
     */
    public static void registerPage(String pageImage, String clientPageId, int pageHeight, int pageWidth, JSONArray pageElements, String screenOrientation){
        Call<ResponseBody> res;
        PlotlineApi apiService = ApiProvider.getClient(). create(PlotlineApi.class);
        PlotlineSdk requestContext = PlotlineSdk.getInstance();
        JSONObject req = new JSONObject();
        try{
            req.put("clientPageId", clientPageId);
            req.put("pageImage", pageImage);
            req.put("pageHeight", pageHeight);
            req.put("pageWidth", pageWidth);
            req.put("pageElements", pageElements);
            req.put("pageOrientation", screenOrientation);
        }catch(JSONException e){
            e.printStackTrace();
        }
        res = apiService.registerPage(
                requestContext.getApiKey(),
                requestContext.getUserId(),
                requestContext.getLanguage(),
                null,
                "ANDROID",
                requestContext.getAppVersion(),
                null,
                req.toString());
        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * triggers must not be null, and each trigger's userAttributes must be non-null, because the
     * loop below iterates them directly and addAll would throw.
     */
    public static void triggerCampaign(List<TriggerRule> triggers, String triggerEvent, JSONObject eventProperties, final JsonCallback callback){
        final PlotlineApi apiService = ApiProvider.getClient(). create(PlotlineApi.class);
        final PlotlineSdk requestContext = PlotlineSdk.getInstance();
        // The HashSet merges attribute names across triggers, so two triggers that both need
        // "plan" request it only once. The set's iteration order decides the list order.
        Set<String> attributes = new HashSet<>();
        for(TriggerRule trigger : triggers){
            attributes.addAll(trigger.userAttributes);
        }
        // Fetch the needed user attributes first, then send them along with the trigger request
        UserAttributesTask t = new UserAttributesTask(new ArrayList<>(attributes), serverAttributes -> {
            // All of this runs only after UserAttributesTask hands back serverAttributes, so by
            // then triggerCampaign has long returned and no request exists until the task
            // finishes.
            JSONObject req = new JSONObject();
            JSONArray flowIds = new JSONArray();
            JSONArray journeyFlowIds = new JSONArray();
            JSONArray storyIds = new JSONArray();
            JSONArray journeyIds = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            try {
                for (TriggerRule trigger : triggers) {
                    // Triggers are sorted by type into four arrays, and any type other than FLOW,
                    // STUDY or JOURNEY is skipped. Example: flow A with journey J and flow B with
                    // no journey give journeyFlowIds [{journeyId: J, flowId: A}] and flowIds [B].
                    switch(trigger.type){
                        case "FLOW":
                            // Every rule whose type is FLOW must be a FlowTrigger instance.
                            // Otherwise this cast throws ClassCastException, which the
                            // JSONException handler below does not catch.
                            FlowTrigger overlay = (FlowTrigger) trigger;
                            if(overlay.journeyId != null) {
                                JSONObject jf = new JSONObject();
                                jf.put("journeyId", overlay.journeyId);
                                jf.put("flowId", overlay.id);
                                journeyFlowIds.put(jf);
                            }else{
                                flowIds.put(overlay.id);
                            }
                            break;
                        case "STUDY":
                            storyIds.put(trigger.id);
                            break;
                        case "JOURNEY":
                            journeyIds.put(trigger.id);
                            break;
                    }
                }
                // Values are keyed by attribute name into one object. A repeated key keeps the
                // last value, and a null value removes the key.
                for(UserAttribute serverAttribute : serverAttributes){
                    jsonObject.put(serverAttribute.key, serverAttribute.value);
                }

                req.put("flowIds", flowIds);
                req.put("studyIds", storyIds);
                req.put("journeyIds", journeyIds);
                req.put("journeyFlowIds", journeyFlowIds);
                req.put("triggerEvent", triggerEvent);
                // properties is always present in the body, as an empty object when the caller
                // passed null.
                if (eventProperties != null)
                    req.put("properties", eventProperties);
                else
                    req.put("properties", new JSONObject());
                req.put("userAttributes", jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Call<ResponseBody> res = apiService.triggerCampaign(
                    requestContext.getApiKey(),
                    requestContext.getUserId(),
                    requestContext.getLanguage(),
                    null,
                    "ANDROID",
                    requestContext.getAppVersion(),
                    null,
                    req.toString());
            res.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A null body, from an error status or an empty reply, ends here without
                    // calling callback.
                    if(response.body() == null)
                        return;
                    try{
                        String response_str = response.body().string();
                        JSONObject respObject = new JSONObject(response_str);
                        // callback receives the whole parsed reply object, not an inner data
                        // section.
                        callback.onJson(respObject);
                    } catch(IOException | JSONException e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        });
        // Only the attribute fetch starts here, on the shared thread pool. The network call is
        // enqueued later, from the task's result callback.
        t.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends the action and also records an analytics event. A null or empty journeyId is omitted.
     * This shares its endpoint with saveStoryAction.
     */
    public static void saveFlowAction(String flowId, String stepId, String journeyId, String actionType, String action, Boolean isCompleted) {
        Call<ResponseBody> res;
        PlotlineApi apiService = ApiProvider.getClient(). create(PlotlineApi.class);
        PlotlineSdk requestContext = PlotlineSdk.getInstance();
        JSONObject req = new JSONObject();
        try{
            req.put("flowId", flowId);
            req.put("stepId", stepId);
            req.put("actionType", actionType);
            req.put("action", action);
            req.put("isCompleted", isCompleted);
            if(journeyId != null && !journeyId.isEmpty()){
                req.put("journeyId", journeyId);
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
        res = apiService.saveFlowAction(
                requestContext.getApiKey(),
                requestContext.getUserId(),
                requestContext.getLanguage(),
                null,
                "ANDROID",
                requestContext.getAppVersion(),
                null,
                req.toString());
        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body means there is no next flow to store, so the method returns without
                // touching the listener wrapper.
                if(response.body() == null)
                    return;
                try {
                    String response_str = response.body().string();
                    JSONObject jsonResponse = new JSONObject(response_str);
                    // The reply must hold data.nextFlow as an object. If either level is missing,
                    // getJSONObject throws, the broad catch prints the error, and nothing is
                    // stored.
                    JSONObject nextFlowObj = jsonResponse.getJSONObject("data").getJSONObject("nextFlow");
                    JSONArray flowsArr = new JSONArray();
                    // storeFlows receives a one-element array holding just this flow.
                    flowsArr.put(nextFlowObj);
                    PlotlineSdk.getInstance().getListenerWrapper().storeFlows(flowsArr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
        // Tracking runs right after enqueueing, without waiting for the reply. It sits in its own
        // catch, so an error here cannot stop the request that was already sent.
        try{
            // rawJson comes from the cached FlowTrigger for this flowId and stays null when that
            // flow is not in flowsById.
            FlowTrigger flow = PlotlineSdk.getInstance().getListenerWrapper().flowsById.get(flowId);
            JSONObject rawJson = null;
            if(flow != null)
                rawJson = flow.rawJson;
            JSONObject properties = new JSONObject();
            String eventName;
            properties.put("flowId", flowId);
            properties.put("stepId", stepId);
            // A "show" action becomes a Plotline Flow Shown event that carries only flowId and
            // stepId. Any other value becomes Plotline Flow Action and adds actionType, with
            // action under actionId. Example: "click" with "next" adds actionType "click" and
            // actionId "next". A null actionType throws here, is caught below, and no event is
            // tracked.
            if(!actionType.equals("show")){
                eventName = "Plotline Flow Action";
                properties.put("actionType", actionType);
                properties.put("actionId", action);
            }else{
                eventName = "Plotline Flow Shown";
            }

            PlotlineSdk.track(eventName, properties, rawJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as saveFlowAction but for stories. The body has no journeyId, the
     * reply is ignored, and the analytics event carries no raw JSON.
     */
    public static void saveStoryAction(String storyId, String slideId, String actionType, String action, Boolean isCompleted) {
        Call<ResponseBody> res;
        PlotlineApi apiService = ApiProvider.getClient(). create(PlotlineApi.class);
        PlotlineSdk requestContext = PlotlineSdk.getInstance();
        JSONObject req = new JSONObject();
        try{
            req.put("storyId", storyId);
            req.put("slideId", slideId);
            req.put("actionType", actionType);
            req.put("action", action);
            req.put("isCompleted", isCompleted);
        }catch(JSONException e){
            e.printStackTrace();
        }
        res = apiService.saveFlowAction(
                requestContext.getApiKey(),
                requestContext.getUserId(),
                requestContext.getLanguage(),
                null,
                "ANDROID",
                requestContext.getAppVersion(),
                null,
                req.toString());
        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
        try{
            JSONObject properties = new JSONObject();
            String eventName;
            properties.put("storyId", storyId);
            properties.put("slideId", slideId);
            // "show" maps to Plotline Story Shown. Other action types produce Plotline Story
            // Action with actionType and actionId. A null actionType throws and is caught below,
            // so no event is tracked.
            if(!actionType.equals("show")){
                eventName = "Plotline Story Action";
                properties.put("actionType", actionType);
                properties.put("actionId", action);
            }else{
                eventName = "Plotline Story Shown";
            }

            PlotlineSdk.track(eventName, properties, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
