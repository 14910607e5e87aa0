package o;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import internal.PlotlineSdk;

/**
 * Looks up the values of the given attribute keys among the attributes the SDK registered for the
 * user (identify) and hands those it holds to the callback, on the main thread.
 */
public class UserAttributesTask extends AsyncTask<Void, Void, List<UserAttribute>> {
    public final List<String> keys;
    public final ResultCallback callback;

    public interface ResultCallback {
        void onResult(List<UserAttribute> attributes);
    }

    public UserAttributesTask(List<String> keys, ResultCallback callback) {
        this.keys = keys;
        this.callback = callback;
    }

    @Override
    public List<UserAttribute> doInBackground(Void... params) {
        Map<String, Object> registered = PlotlineSdk.getInstance().getAttributes();
        List<UserAttribute> found = new ArrayList<>();
        for (String key : keys) {
            if (registered.containsKey(key)) {
                found.add(new UserAttribute(key, registered.get(key)));
            }
        }
        return found;
    }

    @Override
    public void onPostExecute(List<UserAttribute> attributes) {
        callback.onResult(attributes);
    }
}
