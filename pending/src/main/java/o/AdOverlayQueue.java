/*
 * Keeps an ordered list of overlay steps parsed from JSON, with a cursor, plus a registry of ad
 * infos indexed by id and by group. load rebuilds the step list for a new session, unless steps
 * are still unconsumed for the same session. show decides whether the step at the cursor may be
 * presented, and showNext advances the cursor and hands that step to OverlayPresenter. The
 * presenter's callbacks reset the queue on dismissal or move the cursor to a chosen step.
 * infosById is a concurrent map, but idsByGroup and builders are plain collections.
 */
package o;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class AdOverlayQueue {

    /**
     * Keyed by adId; addInfos fills it and remove empties it.
     */
    public Map<String, AdOverlayInfo> infosById = new ConcurrentHashMap<>();
    /**
     * Maps a group name to the adIds listed in it. Sets are created lazily and stay in place after
     * their last id is removed.
     */
    public Map<String, Set<String>> idsByGroup = new HashMap<>();
    public ArrayList<AdOverlayStep> builders = new ArrayList<>();
    /**
     * Cursor into builders. It equals builders.size() once every step has been consumed, and
     * onElementShown reports that state as the last step.
     */
    public Integer index;
    public String currentSessionId;
    public String currentRequestId;

    public AdOverlayQueue() {
        this.index = 0;
        this.currentSessionId = "";
        this.currentRequestId = "";
    }

    /**
     * Returns the step at the cursor and then advances it. Because peek returns null at the end,
     * the cursor never moves past builders.size().
     */
    public AdOverlayStep nextBuilder() {
        AdOverlayStep nextBuilder = this.peek();
        if (nextBuilder == null) return null;
        index++;
        return nextBuilder;
    }

    public void reset() {
        this.builders.clear();
        this.index = 0;
    }

    public AdOverlayStep peek() {
        // Returns null when the cursor is at or past the end, for example with 2 steps and index
        // 2.
        if (builders == null || index == null || builders.size() <= index) return null;
        return builders.get(index);
    }

    public void remove(String adId) {
        if (adId == null || !this.infosById.containsKey(adId)) return;
        AdOverlayInfo info = this.infosById.get(adId);
        if (info == null || info.groups == null) return;
        // Drop the id from every group it belongs to
        for (String group : info.groups) {
            if (this.idsByGroup.containsKey(group) && this.idsByGroup.get(group).contains(info.adId)) {
                this.idsByGroup.get(group).remove(info.adId);
            }
        }
        // The info itself is dropped once no group lists its id.
        this.infosById.remove(adId);
    }

    public void addInfos(JSONArray jsonInfos) {
        for (int i = 0; i < jsonInfos.length(); i++) {
            try {
                AdOverlayInfo info = new AdOverlayInfo(jsonInfos.getJSONObject(i));
                // An entry with any required field null, or with an empty adId, is skipped. A
                // JSONException on one element is printed and the loop moves on to the next.
                if (info.adId == null || info.groups == null || info.title == null || info.type == null || info.payload == null
                    || info.adId.equals("")) {
                    continue;
                }
                this.infosById.put(info.adId, info);
                for (String group : info.groups) {
                    if (!idsByGroup.containsKey(group)) {
                        idsByGroup.put(group, new HashSet<>());
                    }
                    idsByGroup.get(group).add(info.adId);
                }
                // DECISION infos go to DecisionHandler only after they are indexed by id and
                // group.
                if (info.type.equals("DECISION")) {
                    DecisionHandler.handleDecision(info);
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
    }

    public void load(String sessionId, String requestId, JSONArray adBreakContextJsonArray) {
        if (SessionController.getSession().isBlocked()) return;
        // Unconsumed steps for the same session are kept. With 3 steps, index 1 and a matching
        // sessionId, the call returns early and the new requestId is not stored.
        if (this.builders.size() > this.index && this.currentSessionId.equals(sessionId)) return;
        this.reset();
        this.currentSessionId = sessionId;
        this.currentRequestId = requestId;

        for (int i = 0; i < adBreakContextJsonArray.length(); ++i) {
            try {
                AdOverlayStep builder = new AdOverlayStep(
                    adBreakContextJsonArray.getJSONObject(i));
                // Invalid steps are dropped, so the cursor and onStepSelected only ever refer to
                // valid steps.
                if (builder.valid) this.builders.add(builder);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void show(Context context, Set<String> activeGroupSet) {
        final Activity activity = BasePlayer.getActivity(context);
        if (activity == null || SessionController.getSession().isBlocked()) return;
        AdOverlayStep builder = this.peek();
        // Handling show next ad
        if ((builder != null && builder.groupIds.size() == 0 && !AdOverlayStep.blockedTypes.contains(builder.stepType) && activeGroupSet == null)) {
            showNext(activity);
            return;
        }
        if (builder == null || builder.groupIds.size() == 0) return;
        // With active groups, a step whose type is not blocked is shown only if the groups
        // overlap; {a,b} against {b,c} shares b and is shown.
        if (activeGroupSet != null) {
            if (AdOverlayStep.blockedTypes.contains(builder.stepType)) return;
            Set<String> intersection = new HashSet<>(builder.groupIds);
            intersection.retainAll(activeGroupSet);
            if (intersection.isEmpty()) return;

            // Only shows the next ad when groups are matched
            showNext(activity);
        } else if (activeGroupSet == null) {
            // Without active groups, only blocked-type steps go on, and only when they list the
            // session's current group. They are shown after the loader returns a non-null
            // descriptor.
            if (!AdOverlayStep.blockedTypes.contains(builder.stepType)) return;
            if (!builder.groupIds.contains(SessionController.getSession().getCurrentGroup()))
                return;

            AdRequestHub.getInstance().getLoader().requestAd(
                activity, builder.payload, builder.clientElementId, new DecisionStepHandler() {
                    @Override
                    public void onResult(AdDescriptor adDescriptor) {
                        if (adDescriptor != null) {
                            AdOverlayQueue.this.showNext(activity);
                        }
                    }
                });
        }

    }

    public void showNext(Activity activity) {
        AdOverlayStep builder = this.nextBuilder();
        if (builder == null) return;
        OverlayNotifier.notifyOverlay();
        OverlayPresenter.show(activity, builder,
            new OverlayPresenter.ActionHandler() {
                @Override
                public void onDismissed() {
                    AdOverlayQueue.this.reset();
                }

                @Override
                public void onElementShown(String adElementId) {
                    OverlayNotifier.notifyOverlay();
                    OverlayEventTracker.track(AdOverlayQueue.this.currentSessionId,
                        adElementId, AdOverlayQueue.this.currentRequestId,
                        "show", "", builders.size() == index);
                }

                @Override
                public void onStepSelected(String stepId) {
                    // Linear search where the first match wins. An unknown stepId leaves the
                    // cursor unchanged, and otherwise the next showNext presents the matched step.
                    for (int i = 0; i < builders.size(); i++) {
                        if (builders.get(i).stepId.equals(stepId)) {
                            index = i;
                            return;
                        }
                    }
                }
            });


    }
}
