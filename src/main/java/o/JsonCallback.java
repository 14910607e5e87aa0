/*
 * Callback that receives one JSON object.
 */
package o;

import org.json.JSONObject;

public interface JsonCallback {
   void onJson(JSONObject json);
}
