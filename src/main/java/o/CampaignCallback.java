/*
 * Holds one event's name, values and properties until a trigger check finishes, then passes them
 * with the matched rules to EventTracker.runCampaigns.
 */
package o;

import android.content.Context;

import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import app.TriggerListener;
import app.TriggerRule;

/** Runs the campaigns that an event triggered and the user's filters let through. */
public class CampaignCallback implements TriggerListener {
    private final String eventName;
    private final Set<String> newEventValues;
    private final JSONObject properties;
    private final Context context;

    public CampaignCallback(String eventName, Set<String> newEventValues, JSONObject properties, Context context) {
        this.eventName = eventName;
        this.newEventValues = newEventValues;
        this.properties = properties;
        this.context = context;
    }

    @Override
    public void onTriggered(List<TriggerRule> rules) {
        // The rules come from the trigger check. The event data are the references given to the
        // constructor, stored without copying.
        EventTracker.runCampaigns(eventName, newEventValues, properties, context, rules);
    }
}
