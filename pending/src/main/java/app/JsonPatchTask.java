package app;

import android.os.AsyncTask;

import org.json.JSONObject;

import so.plotline.insights.JsonPatch;

/**
 * Work runs off the main thread; the result reaches the callback on the main thread through
 * onPostExecute.
 */
public class JsonPatchTask extends AsyncTask<Void, Void, Void> {
    public final String key;
    public final JSONObject response;
    /**
     * Starts as an empty object, so the callback receives {} if doInBackground throws before
     * result is set.
     */
    public JSONObject result = new JSONObject();
    public final JsonCallback callback;


    public JsonPatchTask(String key, JSONObject response, JsonCallback callback) {
        this.key = key;
        this.response = response;
        this.callback = callback;
    }

    /**
     * Returns null when no container is stored or the read throws.
     */
    public static String readStoredJson() {
        try {
            InsightContainer insightContainer = InsightsCore.getInstance().getDatabase().containerDao().getContainer();
            if (insightContainer != null) {
                return insightContainer.json;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Applies the patch to the stored JSON when one is sent, otherwise takes the data as it is, then stores the result.
    @Override
    public Void doInBackground(Void... p) {
        try {
            final JSONObject json = this.response.getJSONObject("data");
            if (json.has("patchString")) {
                // The base document is parsed from key, not from the stored container.
                JsonTree node = JsonTreeParser.parse(this.key);
                node = JsonPatch.a.a(json.getString("patchString")).a(node);
                this.result = new JSONObject(node.toString());

                UpdateNotifier.notifyUpdated();
            } else {
                this.result = json;
                UpdateNotifier.notifyUpdated();
            }
            // Storing happens only after parsing succeeds, so an exception above leaves the
            // previous container untouched.
            final InsightContainerDao iContainer = InsightsCore.getInstance().getDatabase().containerDao();
            // Clearing before the insert leaves a single stored container.
            iContainer.clear();
            final InsightContainer insightContainer = new InsightContainer();
            insightContainer.json = this.result.toString();
            iContainer.insert(insightContainer);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(final Void p) {
        this.callback.onResult(this.result);
        super.onPostExecute(p);
    }
}
