package o;

import java.util.ArrayList;
import java.util.List;

/** The SDK's calls made before it is enabled, replayed in order once it is; it holds at most 15, later ones are dropped. */
public class ActionQueue {
    public interface ActionCallback {
        void execute();
    }

    private final List<ActionCallback> actions = new ArrayList<>();

    public synchronized void add(ActionCallback action) {
        if (actions.size() < 15) actions.add(action);
    }

    public void runAll() {
        List<ActionCallback> queued;
        synchronized (this) {
            queued = new ArrayList<>(actions);
            actions.clear();
        }
        for (ActionCallback action : queued) {
            action.execute();
        }
    }
}
