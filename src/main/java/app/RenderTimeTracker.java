package app;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps a running mean of recorded times for each action name while enabled; calls made while it
 * is disabled are dropped.
 */
public class RenderTimeTracker {
   private boolean enabled = false;
   private final Set<Object> listeners = new androidx.collection.ArraySet<>();
   private final Map<String, RunningMean> actionsByName = new HashMap();

   void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void record(String name, float time) {
      if (this.enabled) {
         // A mean is created the first time a name is seen. Example: record("a", 4) then
         // record("a", 6) add both times to the same RunningMean for "a".
         RunningMean mean = this.actionsByName.get(name);
         if (mean == null) {
            mean = new RunningMean();
            this.actionsByName.put(name, mean);
         }

         mean.add(time);
         if (name.equals("__container")) {
            for (Object listener : this.listeners) {
            }
         }

      }
   }
}
