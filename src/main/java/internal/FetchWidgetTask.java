/*
 * Each task makes one widget request: doInBackground posts the clientElementId with the SDK
 * singleton's key, user, language and app version through a synchronous Retrofit call, parses the
 * answer's data into a WidgetTrigger, and onPostExecute hands that or null to the callback.
 */
package internal;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;

import o.ApiProvider;
import o.StoryRepository;
import o.WidgetTrigger;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Response;
import so.plotline.insights.Network.PlotlineApi;

/**
 * Fetches an embedded widget's content by its clientElementId from the SDK's server
 * ({@code /sdk/widget/get}, the answer's data); the callback gets it on the main thread, or null when
 * the request is refused or fails. A stories widget's groups are kept for the stories (StoryRepository).
 */
public class FetchWidgetTask extends AsyncTask<Void, Void, WidgetTrigger> {
    public interface Callback {
        void onWidget(WidgetTrigger element);
    }

    private final Context context;
    private final String clientElementId;
    private final Callback callback;

    public FetchWidgetTask(Context context, String clientElementId, Callback callback) {
        // Keeps the application context, so a task that outlives its screen holds no activity.
        this.context = context.getApplicationContext();
        this.clientElementId = clientElementId;
        this.callback = callback;
    }

    @Override
    protected WidgetTrigger doInBackground(Void... params) {
        // Read when the task runs, so values set after construction are the ones sent.
        PlotlineSdk requestContext = PlotlineSdk.getInstance();
        try {
            String body = new JSONObject().put("clientElementId", clientElementId).toString();
            Response<ResponseBody> response = ApiProvider.getClient().create(PlotlineApi.class).getWidget(
                    requestContext.getApiKey(),
                    requestContext.getUserId(),
                    requestContext.getLanguage(),
                    null,
                    "ANDROID",
                    requestContext.getAppVersion(),
                    null,
                    body).execute();
            // Retrofit gives a null body for a non-2xx answer, so a refused request ends as null
            // here.
            if (response.body() == null) return null;
            JSONObject data = new JSONObject(response.body().string()).optJSONObject("data");
            if (data == null) return null;
            WidgetTrigger element = new WidgetTrigger(data);
            // Stored on the background thread before onPostExecute runs, so the callback can
            // already find the groups.
            if ("STORIES".equals(element.widgetType)) StoryRepository.getInstance().put(element.content);
            return element;
        } catch (IOException | JSONException e) {
            // Network and parse failures both reach the callback as null.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(WidgetTrigger element) {
        callback.onWidget(element);
    }
}
