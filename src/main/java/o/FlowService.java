package o;

import android.app.Activity;
import android.view.View;

import internal.PlotlineSdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Finds a step's element on the screen, and gives the flows the SDK holds. */
public class FlowService {

    public interface ElementCallback {
        void onElement(View element);
    }

    /** Looks once the screen's views are laid out (AdOverlayManager.findTargetView); null when the element isn't there. */
    public void findElement(Activity activity, String screenName, String elementId, ElementCallback callback) {
        activity.getWindow().getDecorView().post(() -> callback.onElement(AdOverlayManager.findTargetView(activity, screenName, elementId)));
    }

    /** The flows the SDK holds: each one's id and the steps the server sent for it (none yet: no steps). */
    public void fetchFlows(Activity activity, JsonArrayCallback callback) {
        JSONArray flows = new JSONArray();
        try {
            for (FlowTrigger flow : PlotlineSdk.getInstance().getListenerWrapper().flowsById.values()) {
                flows.put(new JSONObject().put("flowId", flow.id).put("steps", flow.steps == null ? new JSONArray() : flow.steps));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onResult(flows);
    }
}
