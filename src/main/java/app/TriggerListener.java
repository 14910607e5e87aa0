package app;

import java.util.List;

/** Hears which of the triggered rules the user's filters let through. */
public interface TriggerListener {
    void onTriggered(List<TriggerRule> rules);
}
