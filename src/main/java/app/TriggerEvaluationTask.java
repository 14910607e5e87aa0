/*
 * AsyncTask runs doInBackground on a worker thread, which reads the SDK's attribute map once and
 * filters the rules in their given order. It then calls onPostExecute on the main thread with the
 * passing list, and that list goes to the listener.
 */
package app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import internal.ConditionEvaluator;
import internal.PlotlineSdk;

/** Keeps the rules whose user filters hold for the user's attributes (a rule without filters holds), off the main thread. */
public class TriggerEvaluationTask extends AsyncTask<Void, Void, List<TriggerRule>> {
    private final List<TriggerRule> rules;
    private final TriggerListener listener;

    public TriggerEvaluationTask(List<TriggerRule> rules, TriggerListener listener) {
        this.rules = rules;
        this.listener = listener;
    }

    @Override
    protected List<TriggerRule> doInBackground(Void... params) {
        // Read once per run, so every rule is judged against the same attributes.
        Map<String, Object> attributes = PlotlineSdk.getInstance().getAttributes();
        List<TriggerRule> passed = new ArrayList<>();
        for (TriggerRule rule : rules) {
            if (rule.userFilters == null || rule.userFilters.isEmpty()) {
                passed.add(rule);
                continue;
            }
            // Conditions become evaluated true or false tokens while operators stay as they are,
            // so the postfix list keeps its shape when it goes to ConditionEvaluator.
            List<UserFilter> tokens = new ArrayList<>();
            for (UserFilter filter : rule.userFilters) {
                tokens.add(filter.evaluate(attributes));
            }
            if (ConditionEvaluator.evaluate(tokens)) {
                passed.add(rule);
            }
        }
        return passed;
    }

    @Override
    protected void onPostExecute(List<TriggerRule> passed) {
        // Runs on the main thread after doInBackground returns.
        listener.onTriggered(passed);
    }
}
