/*
 * Posts a list of widget actions to the Plotline API and turns the reply's data object into a
 * string map for a callback. execute wraps the actions as {"actions": [...]} and sends them with
 * the SDK instance's API key, user id, language and app version. It then returns at once; the
 * reply arrives later in the Retrofit callback, which parses it and calls onParams.
 */
package internal;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import o.ApiProvider;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import so.plotline.insights.Network.PlotlineApi;

/**
 * Sends a widget step's actions to the SDK's server ({@code /sdk/widget/actions}); the answer's data
 * (key and value) goes to the callback as the step's new params. A refused or failed request calls nothing.
 */
public class StepActionsRequest {
    public interface ParamsCallback {
        void onParams(Map<String, String> params);
    }

    private final List<JSONObject> actions;
    private final ParamsCallback callback;

    public StepActionsRequest(List<JSONObject> actions, ParamsCallback callback) {
        this.actions = actions;
        this.callback = callback;
    }

    public static void execute(StepActionsRequest request) {
        PlotlineSdk requestContext = PlotlineSdk.getInstance();
        String body;
        try {
            body = new JSONObject().put("actions", new JSONArray(request.actions)).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The call is asynchronous, so execute returns before any reply; a JSON error above
        // returns before any request is made.
        ApiProvider.getClient().create(PlotlineApi.class).runWidgetActions(
                requestContext.getApiKey(),
                requestContext.getUserId(),
                requestContext.getLanguage(),
                null,
                "ANDROID",
                requestContext.getAppVersion(),
                null,
                body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives no body for an unsuccessful status, so such a reply ends here
                // without calling the callback.
                if (response.body() == null) return;
                try {
                    JSONObject data = new JSONObject(response.body().string()).optJSONObject("data");
                    Map<String, String> params = new HashMap<>();
                    // With no data object the iterator is null and the loop does not run, so the
                    // callback still gets an empty map.
                    for (Iterator<String> keys = data == null ? null : data.keys(); keys != null && keys.hasNext(); ) {
                        String key = keys.next();
                        // optString turns non-string values into text, so {"count": 5} maps count
                        // to "5".
                        params.put(key, data.optString(key));
                    }
                    request.callback.onParams(params);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
