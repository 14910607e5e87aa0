/*
 * Caches one ConfigTask per config, keyed by the result of the config's $values(), so every caller
 * asking with an equal key gets the same task instance back.
 */
package shared;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ConfigTaskFactory {

    private static final Map<String, ConfigTask> tasks =
            Collections.synchronizedMap(new HashMap<String, ConfigTask>());

    public static ConfigTask taskFor(CleverTapInstanceConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("Can't create task for null config");
        }

        ConfigTask task = tasks.get(config.$values());
        if (task == null) {
            // The map is checked again inside the class lock so that two threads which both missed
            // do not each create and store a task for the same key.
            synchronized (ConfigTaskFactory.class) {
                task = tasks.get(config.$values());
                if (task == null) {
                    task = new ConfigTask(config);
                    tasks.put(config.$values(), task);
                }
            }
        }

        return task;
    }

}
