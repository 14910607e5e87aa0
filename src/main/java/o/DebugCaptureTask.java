package o;

import android.app.Activity;
import android.os.AsyncTask;

import org.json.JSONArray;

/**
 * Registers a captured screen with the SDK's dashboard: uploads its image (requestPageUploadUrl),
 * then registers the page with its elements (flows: those the SDK held at the capture). Once
 * started, the done action runs on the main thread.
 */
public class DebugCaptureTask extends AsyncTask<Void, Void, Void> {
    public final Activity activity;
    public final Runnable onDone;
    public final CaptureService.Capture capture;
    public final JSONArray flows;

    public DebugCaptureTask(Activity activity, Runnable onDone, CaptureService.Capture capture, JSONArray flows) {
        this.activity = activity;
        this.onDone = onDone;
        this.capture = capture;
        this.flows = flows;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (capture.imagePath != null) {
            PlotlineRequests.requestPageUploadUrl(capture.clientPageId, capture.imagePath, data -> PlotlineRequests.registerPage(
                    data.optString("key", null), capture.clientPageId, capture.height, capture.width, capture.elements, capture.orientation));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        onDone.run();
    }
}
