/*
 * Takes the targets the locator found on a screen and turns them into overlay items to fetch. It
 * gathers every PAGE item in the queue that has no conditions and a journey id, plus the session
 * item for each target that did not come from a step. Step targets are written into the tracker's
 * handledIds, which the tracker checks on later runs. When any step target is present the session
 * queue is reloaded; otherwise the items are sent to FlowItem.fetch. Each call then schedules the
 * tracker's next check.
 */
package o;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ScrollAdCallback implements TargetsCallback {
   public final ScrollAdTracker tracker;
   public final AdOverlayQueue queue;
   public final Context context;

   public ScrollAdCallback(ScrollAdTracker tracker, AdOverlayQueue queue, Context context) {
      this.tracker = tracker;
      this.queue = queue;
      this.context = context;
   }

   /**
    * Runs in two passes: the first collects ids of ELEMENT items named by FLOW entries in items,
    * the second marks targets with those item ids as handled, and then all items are played. With
    * an empty list it returns before marking or playing. An exception is printed and swallowed, so
    * a failure before play skips playback.
    */
   private void handleFlowResults(List targets, Context context, List items) {
      if (items.size() == 0) {
         return;
      }

      try {
         ArrayList elementIds = new ArrayList();
         Iterator iterator = items.iterator();

         // The loop reads items once; when the iterator runs out it reuses the variable for
         // targets, runs the matching pass and returns from inside the loop.
         while(true) {
            if (!iterator.hasNext()) {
               iterator = targets.iterator();

               while(iterator.hasNext()) {
                  AdTarget target = (AdTarget)iterator.next();
                  if (elementIds.contains(target.itemId)) {
                     this.tracker.handledIds.add(target.getKey());
                  }
               }

               BasePlayer.play(items, null, null, null, context);
               return;
            }

            FlowItem flowItem = (FlowItem)iterator.next();
            // Only FLOW entries are looked up, and the lookup keeps only ids whose session item is
            // of kind ELEMENT.
            if (flowItem.type.equals("FLOW")) {
               AdOverlayInfo info = OverlaySession.getInstance().getListenerWrapper().itemsById.get(flowItem.id);
               if (info != null && info.kind.equals("ELEMENT")) {
                  elementIds.add(info.id);
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onTargetsFound(List<AdTarget> targets) {
      ArrayList items = new ArrayList();
      Iterator entryIterator = this.queue.itemsById.entrySet().iterator();

      boolean stepFound;
      while(entryIterator.hasNext()) {
         AdOverlayInfo info = (AdOverlayInfo)((Map.Entry)entryIterator.next()).getValue();
         // These PAGE items go into the list whatever targets were found, so a call with no
         // targets can still fetch them.
         if (info != null && info.kind.equals("PAGE") && info.conditions.size() == 0 && info.journeyId != null) {
            items.add(info);
         }
      }

      Iterator targetIterator = targets.iterator();
      stepFound = false;

      while(targetIterator.hasNext()) {
         AdTarget target = (AdTarget)targetIterator.next();
         // Step targets are not resolved to queue items; they only set the flag and join
         // handledIds.
         if (target.isFromStep()) {
            this.tracker.handledIds.add(target.getKey());
            stepFound = true;
         } else {
            AdOverlayInfo info = OverlaySession.getInstance().getListenerWrapper().itemsById.get(target.itemId);
            if (info != null) {
               items.add(info);
            }
         }
      }

      // A step target wins over the collected items: the queue is reloaded and the fetch is
      // skipped even when items is non-empty.
      if (stepFound) {
         OverlaySession.getInstance().getListenerWrapper().reload(this.context, null);
      } else if (items.size() > 0) {
         items.size();
         DebugLog.log();
         FlowItem.fetch(items, new FlowResultsCallback(this, targets, this.context));
      }

      // Rescheduled on every path, so the tracker's polling continues after each result.
      this.tracker.scheduleCheck(this.context);
      if (targets.size() > 0) {
         JSONArray log = new JSONArray();
         Iterator logIterator = targets.iterator();

         while(logIterator.hasNext()) {
            AdTarget logged = (AdTarget)logIterator.next();
            log.put(logged.name + "," + logged.detail);
         }

         DebugLog.log();
      }

   }

   // Gives callers outside this class access to handleFlowResults
   public static void dispatchFlowResults(ScrollAdCallback callback, List targets, Context context, List items) {
      callback.handleFlowResults(targets, context, items);
   }
}
