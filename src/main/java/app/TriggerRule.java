/*
 * A rule built from JSON that holds trigger events, user attributes and user filters. runAll
 * evaluates a list of rules on the shared AsyncTask thread pool and reports to a listener.
 */
package app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TriggerRule {
   public String id;
   public String type;
   public String label = "";
   public List<String> triggerEvents = new ArrayList();
   public List<String> userAttributes = new ArrayList();
   public String tag = "";
   public JSONObject rawJson = null;
   public List<UserFilter> userFilters;

   public TriggerRule(JSONObject json) {
      // Each key is optional, and a missing key keeps its default, so userFilters stays null
      // without that key. A JSONException stops parsing at that point and is only printed, and any
      // fields already set are kept. Only these three keys are read here.
      try {
         if (json.has("triggerEvents")) {
            this.triggerEvents = JsonArrays.toStringList(json.getJSONArray("triggerEvents"));
         }

         if (json.has("userFilters")) {
            this.userFilters = UserFilter.fromJsonArray(json.getJSONArray("userFilters"));
         }

         if (json.has("userAttributes")) {
            this.userAttributes = JsonArrays.toStringList(json.getJSONArray("userAttributes"));
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   public static void runAll(List<TriggerRule> rules, TriggerListener listener) {
      (new TriggerEvaluationTask(rules, listener)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
   }
}
