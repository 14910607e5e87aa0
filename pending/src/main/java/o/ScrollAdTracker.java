/*
 * Polls the current screen for overlay targets on a main-thread timer and passes them to the
 * locator. The constructor registers a scroll listener on the current activity's decor view that
 * records when scrolling last happened. processAds uses that time to search for targets only after
 * 500 ms without scrolling. A run either reschedules itself through scheduleCheck or hands its
 * targets to findTargets with a ScrollAdCallback, whose onTargetsFound schedules the next check.
 * handledIds is shared with that callback so that item targets already acted on are skipped later.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public class ScrollAdTracker {
   public String targetKey;
   public ViewTreeObserver.OnScrollChangedListener scrollListener;
   /**
    * Keys of targets already acted on; ScrollAdCallback adds to it and processAds skips item
    * targets whose key is present, but step targets are not filtered.
    */
   public HashSet<String> handledIds;
   public boolean paused;
   /**
    * Starts at 0, so the first check is never held back by the scroll window.
    */
   public long lastScrollTime;

   public static HashSet getHandledIds(ScrollAdTracker tracker) {
      return tracker.handledIds;
   }

   public ScrollAdTracker(String key) {
      this.handledIds = new HashSet<>();
      this.paused = false;
      this.lastScrollTime = 0L;
      this.targetKey = key;
      this.scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
         @Override
         public void onScrollChanged() {
            ScrollAdTracker.this.markScroll();
         }
      };
      // The listener is attached only if an activity exists now; without one, lastScrollTime stays
      // 0.
      Activity activity = OverlaySession.getInstance().getCurrentActivity();
      if (activity != null) {
         activity.getWindow().getDecorView().getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
      }

   }

   private void onScheduledCheck(Context context) {
      this.processAds(context);
   }

   /**
    * Each call posts one more delayed run on a new main-looper Handler, so two calls lead to two
    * later checks.
    */
   public void scheduleCheck(Context context) {
      Handler handler = new Handler(Looper.getMainLooper());
      handler.postDelayed(() -> {
         this.onScheduledCheck(context);
      }, OverlaySession.getInstance().getCheckInterval());
   }

   /**
    * Read at the next processAds run, which then removes the scroll listener and stops polling.
    */
   public void setPaused(boolean paused) {
      this.paused = paused;
   }

   public void markScroll() {
      this.lastScrollTime = System.currentTimeMillis();
      DebugLog.log();
   }

   public void processAds(Context context) {
      if (OverlaySession.getInstance().getEnabledFlag()) {
         // An inactive session ends the loop with no reschedule, unlike a disabled flag, which
         // keeps polling.
         if (!OverlaySession.getInstance().isActive()) {
            return;
         }

         String screen = OverlaySession.getInstance().getCurrentScreen();
         Activity activity = OverlaySession.getInstance().getCurrentActivity();
         HashSet fragments = OverlaySession.getInstance().getActiveFragments();
         DebugLog.log();
         // Missing screen, activity or fragments means the state is not ready yet, so it retries
         // later.
         if (screen == null || activity == null || fragments == null) {
            this.scheduleCheck(context);
            return;
         }

         // On another screen the loop stops without rescheduling.
         if (!screen.equals(this.targetKey)) {
            return;
         }

         if (this.paused) {
            try {
               activity.getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
            } catch (Exception e) {
               e.printStackTrace();
            }

            return;
         }

         AdOverlayQueue queue = OverlaySession.getInstance().getListenerWrapper();
         ArrayList<AdTarget> targets = new ArrayList();
         // Only look for targets once scrolling has settled
         if (!OverlaySession.getInstance().isStepActive() && System.currentTimeMillis() - this.lastScrollTime > 500L) {
            AdOverlayInfo$Builder step = queue.getCurrentStep();
            // A step tied to no screen with an unsupported type cannot be shown here, so the queue
            // is reloaded and the check retried.
            if (step != null && step.screens.size() == 0 && !AdOverlayInfo$Builder.supportedTypes.contains(step.stepType)) {
               OverlaySession.getInstance().getListenerWrapper().reload(context, null);
               this.scheduleCheck(context);
               return;
            }

            if (step != null && step.screens.contains(screen) && AdOverlayInfo$Builder.supportedTypes.contains(step.stepType)) {
               AdTarget stepTarget = new AdTarget(step.stepId, screen, step.label, step.clientElementId, step.payload);
               stepTarget.setFromStep(true);
               targets.add(stepTarget);
            }

            // Defaults to an empty set when the screen has no entry; a stored null is caught by
            // the null test below.
            Object itemIds = new HashSet();
            if (queue.screenItemIds.containsKey(screen)) {
               itemIds = queue.screenItemIds.get(screen);
            }

            if (itemIds != null && ((Set)itemIds).size() > 0) {
               Iterator iterator = ((Set)itemIds).iterator();

               while(iterator.hasNext()) {
                  String itemId = (String)iterator.next();
                  AdOverlayInfo item = queue.itemsById.get(itemId);
                  // PAGE items are left out here because ScrollAdCallback gathers them from the
                  // queue itself.
                  if (item != null && !item.kind.equals("PAGE")) {
                     AdTarget target = new AdTarget(item.id, screen, item.label, item.clientFragmentId, item.payload);
                     if (!this.handledIds.contains(target.getKey())) {
                        targets.add(target);
                     }
                  }
               }
            }
         } else if (OverlaySession.getInstance().isStepActive()) {
            AdOverlayInfo$Builder activeStep = ActiveOverlay.getInstance().currentStep;
            if (activeStep != null && AdOverlayInfo$Builder.supportedTypes.contains(activeStep.stepType)) {
               // The lookup is asynchronous; its callback compares the element's bounds with those
               // the active overlay recorded.
               TargetScanner.getInstance().getLocator().locate(OverlaySession.getInstance().getCurrentActivity(), activeStep.label, activeStep.clientElementId, (locator) -> {
                  try {
                     RectF currentBounds = ActiveOverlay.getInstance().currentBounds;
                     // With no recorded bounds there is nothing to compare, so the step is left as
                     // it is.
                     if (currentBounds == null) {
                        return;
                     }

                     RectF bounds;
                     if (locator != null) {
                        bounds = locator.boundsOf(activeStep.layout.primaryAnchor, activeStep.layout.secondaryAnchor);
                     } else {
                        bounds = null;
                     }

                     // Show the step again when its element is gone or has moved
                     if (bounds == null || !bounds.equals(currentBounds)) {
                        DebugLog.log();
                        // Only a step that is currently on screen is shown again at the new
                        // position.
                        if (ActiveOverlay.getInstance().presenter.isShowing()) {
                           ActiveOverlay.getInstance().presenter.show(activeStep.stepId, null, null, null, null, true, false);
                        }
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               });
            }
         }

         // While a step is active no ScrollAdCallback is created, so rescheduling must happen here
         // to keep the loop going.
         if (OverlaySession.getInstance().isStepActive()) {
            this.scheduleCheck(context);
         } else {
            if (targets.size() > 0) {
               JSONArray log = new JSONArray();
               Iterator logIterator = targets.iterator();

               while(logIterator.hasNext()) {
                  AdTarget logged = (AdTarget)logIterator.next();
                  log.put(logged.name + "," + logged.detail);
               }

               DebugLog.log();
            }

            // The next check is scheduled by ScrollAdCallback.onTargetsFound rather than here.
            TargetScanner.getInstance().getLocator().findTargets(activity, targets, new ScrollAdCallback(this, queue, context));
         }
      } else {
         // When disabled, it keeps polling until the flag is set.
         this.scheduleCheck(context);
      }

   }
}
