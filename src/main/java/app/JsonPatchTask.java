/*
 * Runs in the background to turn a server response into the stored init JSON, then hands the
 * outcome to a callback. doInBackground takes the response's data object. If that object has a
 * patchString, the patch is parsed and applied to the JSON text given as key; otherwise the data
 * object is used whole. The result replaces the stored InitData rows, and onPostExecute passes it
 * to the callback. readStoredJson reads the stored string back and returns null when there is none
 * or the read fails.
 */
package app;

import android.os.AsyncTask;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import internal.PlotlineSdk;
import o.InitData;
import o.InitDataDao;
import o.JsonCallback;
import so.plotline.insights.JsonPatch.JsonPatch;

public class JsonPatchTask extends AsyncTask<Void, Void, Void> {
    public final String key;
    public final JSONObject response;
    public JSONObject result = new JSONObject();
    public final JsonCallback callback;


    public JsonPatchTask(String key, JSONObject response, JsonCallback callback) {
        this.key = key;
        this.response = response;
        this.callback = callback;
    }

    public static String readStoredJson() {
        try {
            InitData insightContainer = PlotlineSdk.getInstance().getDatabase().initDataDao().getInitData();
            if (insightContainer != null) {
                return insightContainer.initData;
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
                // key is parsed as the JSON document the patch works on, so it must be valid JSON
                // text.
                JsonElement node = JsonParser.parseString(this.key);
                node = JsonPatch.parsePatch(json.getString("patchString")).apply(node);
                this.result = new JSONObject(node.toString());

                UpdateNotifier.notifyUpdated();
            } else {
                this.result = json;
                UpdateNotifier.notifyUpdated();
            }
            // Clearing the rows before the insert leaves only the new copy to be read later.
            final InitDataDao iContainer = PlotlineSdk.getInstance().getDatabase().initDataDao();
            iContainer.deleteAll();
            final InitData insightContainer = new InitData();
            insightContainer.initData = this.result.toString();
            iContainer.insert(insightContainer);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(final Void p) {
        // Runs after doInBackground. If processing failed before result was assigned, the callback
        // gets the empty object set at construction.
        this.callback.onJson(this.result);
        super.onPostExecute(p);
    }
}
