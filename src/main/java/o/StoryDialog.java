/*
 * Full-screen dialog that plays groups of stories in a ViewPager2, with one progress bar per
 * story, a header and a bottom overlay built from the story layout. Navigation methods change the
 * pager item or groupIndex, then re-run the same refresh sequence: trackStoryShown,
 * buildProgressBars, showOverlay. Playback is driven by two parts that share the current bar. An
 * ObjectAnimator, started through markSeen, fills the bar over the story's duration. A handler
 * runnable polls that bar every 100 ms and calls onNextStory when it reaches 100. Pausing,
 * dismissing and rebuilding the bars cancel the runnable so that at most one poller runs.
 */
package o;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.textview.MaterialTextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import internal.PlotlineSdk;

public class StoryDialog extends Dialog implements StoryActions {
    /**
     * Maps a group id to the index of the last story seen in that group; the constructor replaces
     * this empty map with the caller's.
     */
    public Map<String, Integer> groupPositions = new HashMap<>();
    public List<StoryGroup> groups;
    public int groupIndex;
    public ViewPager2 storyPager;
    public ImageView thumbnailView;
    public MaterialTextView titleView;
    public ImageView closeButton;
    public LinearLayout progressContainer;
    public Handler handler = new Handler();
    /**
     * The active polling task, kept so cancelProgress can remove it from the handler.
     */
    public Runnable progressRunnable;
    /**
     * Despite the name, keys are story ids; an entry means the story's progress animation has been
     * started before.
     */
    public HashMap<String, Boolean> seenGroups = new HashMap<>();
    public StoryConfig storyInfo;
    /**
     * The current bar's fill animation, kept so pause, resume and dismiss can reach it.
     */
    public ObjectAnimator progressAnimator;
    public final StoryAdapter.OnStoriesDoneListener dismissCallback;
    /**
     * StoryPageTransformer leaves pages unchanged.
     */
    public final ViewPager2.PageTransformer pageTransformer = new StoryPageTransformer();
    public View storyView;
    public FrameLayout storyContainer;

    public StoryDialog(Context context, List<StoryGroup> groups, int groupIndex, StoryConfig info, Map<String, Integer> groupPositions, StoryAdapter.OnStoriesDoneListener dismissCallback) {
        super(context, PlotlineResourceIds.Styles.plotline_dialog_fullscreen);
        this.groups = groups;

        this.groupIndex = groupIndex;
        this.storyInfo = info;
        this.groupPositions = groupPositions;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void dismiss() {
        // The animator is paused and polling cancelled so no onNextStory fires after the dialog is
        // gone.
        super.dismiss();
        if (progressAnimator != null) progressAnimator.pause();
        if (dismissCallback != null) {
            dismissCallback.onDone();
        }
        cancelProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PlotlineResourceIds.Layouts.plotline_dialog_stories);
        storyContainer = findViewById(PlotlineResourceIds.Ids.plotline_fl_story);
        storyPager = findViewById(PlotlineResourceIds.Ids.view_pager_stories);
        storyPager.setPageTransformer(pageTransformer);
        storyPager.setUserInputEnabled(false);
        thumbnailView = findViewById(PlotlineResourceIds.Ids.story_thumbnail);
        titleView = findViewById(PlotlineResourceIds.Ids.tv_story_title);

        closeButton = findViewById(PlotlineResourceIds.Ids.iv_close_button);
        progressContainer = findViewById(PlotlineResourceIds.Ids.progress_container);
        // A failure while loading the first group is only printed; the dialog still gets its
        // window size and slide-in animation.
        try {
            loadGroup();
        } catch (Exception e) {
            e.printStackTrace();
        }
        android.view.Window window = getWindow();
        if (window != null) {
            window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Animation slideIn = AnimationUtils.loadAnimation(getContext(), PlotlineResourceIds.Animation.plotline_story_slide_in_bottom);
        getWindow().getDecorView().startAnimation(slideIn);

        closeButton.setOnClickListener(new StoryClickListener(this));

    }

    public final StoryGroup getCurrentGroup() {
        return groups.get(groupIndex);
    }

    public final Story getCurrentStory() {
        // The story is picked by the pager's current item within the current group, so the pager
        // adapter must already hold this group's stories.
        return getCurrentGroup().stories.get(storyPager.getCurrentItem());
    }

    public final void loadGroup() {
        loadHeader();
        setupPager();
        showOverlay();
    }

    public final void setupPager() {
        StoryGroup group = getCurrentGroup();
        // Example: with 5 stories and a stored index of 2, playback starts at 3. A stored 4 (the
        // last story) wraps to 0, and a missing id gives -1, which becomes 0.
        int startIndex = groupPositions.containsKey(group.id)
                ? groupPositions.get(group.id)
                : -1;

        // Resume after the last position seen in this group, or wrap to the first story
        if (group.stories.size() - 1 > startIndex) {
            startIndex = startIndex + 1;
        } else {
            startIndex = 0;
        }
        // The dialog itself is handed to the adapter along with the current group's stories and
        // the config.
        StoryPagerAdapter adaptor = new StoryPagerAdapter(
                (FragmentActivity) EventTracker.findActivity(getContext()),
                this.groups.get(groupIndex).stories, this.storyInfo, this
        );


        storyPager.setAdapter(adaptor);
        // The item must be set before the bars are built, because bars before the current item are
        // drawn full.
        storyPager.setCurrentItem(startIndex);
        buildProgressBars();
        trackStoryShown();
    }

    public final void buildProgressBars() {
        progressContainer.removeAllViews();
        // Clears any earlier poller before startProgress adds a new one.
        cancelProgress();
        int count = groups.get(groupIndex).stories.size();
        double segmentWidth = computeProgressWidth(count);
        double spacing = ViewUtils2.dpToPx(3f);

        for (int i = 0; i < count; i++) {

            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            int colorStringColor = Color.parseColor("#ffffff");
            int grey = Color.parseColor("#898989");
            ProgressBarUtils.setProgressColor(bar, colorStringColor);
            ProgressBarUtils.setTrackColor(bar, grey);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) segmentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every bar except the last gets the 3dp right margin that computeProgressWidth
            // reserved.
            if (i < count - 1) {
                params.setMargins(0, 0, (int) spacing, 0);
            }
            bar.setLayoutParams(params);
            progressContainer.addView(bar);
            if (i < storyPager.getCurrentItem()) {
                bar.setProgress(100);
            } else {
                bar.setProgress(0);
            }
        }

        startProgress();
        // A story that has already been seen restarts its fill animation at once, without waiting
        // for another markSeen call.
        if (seenGroups.containsKey(getCurrentStory().id)) {
            markSeen();
        }
    }

    public final void startProgress() {
        // Polls the current bar and moves on once it is full
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                ProgressBar current = getCurrentProgressBar();
                if (current != null && current.getProgress() >= 100) {
                    onNextStory();
                } else {
                    handler.postDelayed(this, 100);
                }
            }
        };
        handler.post(progressRunnable);
    }

    public final void cancelProgress() {
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
    }

    public final ProgressBar getCurrentProgressBar() {
        int index = storyPager.getCurrentItem();
        // Returns null before the bars exist or when the pager index is past the last bar.
        if (progressContainer == null || index >= progressContainer.getChildCount()) return null;
        return (ProgressBar) progressContainer.getChildAt(index);
    }

    public final void startProgressAnimation(ProgressBar progressBar, Story story) {

        // Animates the bar's progress property linearly from 0 to 100 over story.duration ms. For
        // example, 5000 ms fills the bar at 20 units per second, and the poller then advances
        // within about 100 ms of it reaching 100.
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);

        progressAnimator.setDuration(story.duration);

        progressAnimator.setInterpolator(new LinearInterpolator());

        progressAnimator.start();
    }

    public static void closeStory(StoryDialog fragment) {
        fragment.dismissStory();
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void onNextStory() {

        int currentIndex = storyPager.getCurrentItem();
        // Stays within the group while a next item exists. On the last item it moves to the next
        // group, which dismisses the dialog after the final group.
        if (storyPager.getAdapter() != null && currentIndex < storyPager.getAdapter().getItemCount() - 1) {
            // The jump is not animated; the refresh calls that follow read the new current item.
            storyPager.setCurrentItem(currentIndex + 1, false);
            trackStoryShown();
            buildProgressBars();
            showOverlay();
        } else {
            nextGroup();
        }
    }

    @Override
    public void nextGroup() {
        // From the last group, moving forward closes the dialog instead of wrapping.
        if (groupIndex < groups.size() - 1) {
            groupIndex++;
            loadGroup();
        } else {
            dismiss();
        }
    }

    @Override
    public void previousGroup() {
        // From the first group, moving back closes the dialog.
        if (groupIndex > 0) {
            groupIndex--;
            loadGroup();
        } else {
            dismiss();
        }

    }

    public void goToStory(int index) {
        storyPager.setCurrentItem(index, false);
        trackStoryShown();
        buildProgressBars();
        showOverlay();
    }

    @Override
    public void onPreviousStory() {

        int currentIndex = storyPager.getCurrentItem();
        // At the first story of a group, moving back goes to the previous group. loadGroup then
        // resumes that group after its stored position, not at its last story.
        if (currentIndex > 0) {

            storyPager.setCurrentItem(currentIndex - 1, false);
            trackStoryShown();
            buildProgressBars();
            showOverlay();
        } else {
            previousGroup();
        }

    }

    public final void trackStoryShown() {
        String str = getCurrentGroup().id;
        Story p = getCurrentStory();
        // Example: with 3 stories, the story at index 2 is reported as the last one.
        boolean isLastStory = getCurrentGroup().stories.size() == storyPager.getCurrentItem() + 1;
        PlotlineRequests.saveStoryAction(str, p.id, "show", "", isLastStory);

        // The group id and current index are saved on a background thread pool.
        new SaveProgressTask(str, storyPager.getCurrentItem()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    @Override
    public void onActionClick() {
        Story story = getCurrentStory();

        // Only the first BUTTON node found in the layout supplies the action. With none, the
        // method returns without recording a click or dismissing.
        OverlayNode.ClickAction action = findAction(story.layout);
        if (action == null) return;
        String actionType = action.payload;
        String url = action.eventType;
        String trackingLabel = action.deepLink;
        String platform = action.extras;

        Context context = EventTracker.findActivity(getContext());
        if (actionType != null) {
            switch (actionType) {
                case "REDIRECT":
                    if (url != null && platform.equals("ANDROID")) {
                        try {
                            // When the SDK has no deep link handler, the url is opened with an
                            // ACTION_VIEW intent through the host activity.
                            if (PlotlineSdk.getInstance().getDeepLinkHandler() != null) {
                                PlotlineSdk.getInstance().getDeepLinkHandler();
                            } else {
                                Uri deeplink = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(deeplink);
                                if (context != null) {
                                    context.startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "CALLBACK":
                    if (url != null && platform.equals("ANDROID")) {
                        try {
                            // For CALLBACK the url holds a JSON object. Each of its keys is copied
                            // as a string value into the map sent to the event sink, if one is
                            // set.
                            JSONObject data = new JSONObject(url);
                            if (PlotlineSdk.getInstance().getEventSink() != null) {
                                HashMap<String, String> hashData = new HashMap<>();
                                Iterator<String> iterator = data.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    String keyData = data.getString(key);
                                    hashData.put(key, keyData);
                                }
                                PlotlineSdk.getInstance().getEventSink().sendEvent(hashData);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
        // Any handled action is recorded as a click with its tracking label, then the dialog
        // closes.
        PlotlineRequests.saveStoryAction(getCurrentGroup().id, getCurrentStory().id, "click", trackingLabel, false);
        dismiss();
    }


    @Override
    public void pauseStory() {
        // Pausing fades the header, bars, close button and overlay to transparent. It then stops
        // both the fill animation and the poller so the story cannot advance.
        fadeOut(titleView);
        fadeOut(thumbnailView);
        fadeOut(progressContainer);
        fadeOut(closeButton);
        fadeOut(storyView);

        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.pause();
        }
        cancelProgress();
    }

    private void dismissStory() {
        dismiss();
    }

    @Override
    public void resumeStory() {
        fadeIn(titleView);
        fadeIn(thumbnailView);
        fadeIn(progressContainer);
        fadeIn(closeButton);
        fadeIn(storyView);

        // Only an animator paused earlier is resumed. Polling restarts in every case, so the bar
        // keeps its place and the story advances once it reaches 100.
        if (progressAnimator != null && progressAnimator.isPaused()) {
            progressAnimator.resume();
        }
        startProgress();
    }


    public final void showOverlay() {
        Story currentStory = groups.get(groupIndex).stories.get(storyPager.getCurrentItem());
        // The step is built from an empty JSON object and then given the current story's id and
        // layout.
        FlowStep builder = new FlowStep(new JSONObject());
        builder.stepId = currentStory.id;
        builder.layout = currentStory.layout;

        Activity activity = EventTracker.findActivity(getContext());
        // Without an activity the method returns early, leaving any previous overlay in place.
        if (activity == null) return;
        // The old overlay is removed before the new one is made, so only one overlay sits in the
        // container.
        storyContainer.removeView(storyView);

        // Every action from the overlay, whatever its arguments, is routed to onActionClick.
        View overlay = OverlayViewFactory.createRootView(activity, builder, new FlowEvents.EventListener2() {
            @Override
            public void onAction(String url, String label, String payload, String platform, String blockId, boolean blockBorder, boolean blockHasPadding) {
                onActionClick();
            }

        });
        storyView = overlay;
        // A null overlay is still stored in storyView; fadeOut and fadeIn skip it.
        if (overlay != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
            );
            overlay.setLayoutParams(params);
            storyContainer.addView(storyView);
        }
    }

    public void loadHeader() {
        StoryGroup group = groups.get(groupIndex);
        // The title is styled from storyInfo.titleStyle using an empty overlay node.
        OverlayViewFactory.applyTextStyle(titleView.getContext(), new OverlayNode(new JSONObject()), storyInfo.titleStyle, titleView, group.title);
        String thumbnail = group.thumbnailUrl;
        // The group thumbnail is loaded into a circle crop, and the close icon is loaded from the
        // config's url.
        RequestBuilder options = ((RequestBuilder) Glide.with(thumbnailView.getContext()).load(thumbnail).transform(new CircleCrop()));
        options.into(thumbnailView);
        Glide.with(closeButton.getContext()).load(storyInfo.closeIconUrl).into(closeButton);
    }

    public static void fadeOut(View view) {
        // A null view is skipped; storyView is null until an overlay has been built.
        if (view == null) return;
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeOut.setDuration(300);
        fadeOut.start();
    }

    public static void fadeIn(View view) {
        if (view == null) return;
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(300);
        fadeIn.start();
    }

    // Splits the screen width into equal segments with spacing between them
    public final double computeProgressWidth(int count) {
        // Example: if the screen is 1080 px, 3dp converts to 9 px and there are 4 stories, the
        // width is (1080 − 27) / 4 = 263.25. The caller casts that to 263. One story gives the
        // full screen width.
        double completeWidth = ViewUtils2.getScreenWidth() - (ViewUtils2.dpToPx(3f) * (double) (count - 1));
        return completeWidth / count;
    }

    @Override
    public void markSeen() {
        // Records the story as seen, then fills the current bar over the story's duration. The bar
        // must already exist, which buildProgressBars ensures.
        this.seenGroups.put(this.getCurrentStory().id, Boolean.TRUE);
        this.startProgressAnimation(this.getCurrentProgressBar(), this.getCurrentStory());
    }

    // Depth-first search for the first button node's action
    public OverlayNode.ClickAction findAction(OverlayNode payload) {

        // A BUTTON node returns its own action, even null, without searching its children. A null
        // result then lets the search continue with the parent's remaining children in order.
        if (payload.type.equals("BUTTON")) {
            return payload.clickAction;
        }
        for (OverlayNode node : payload.children) {
            OverlayNode.ClickAction action = findAction(node);
            if (action != null) {
                return action;
            }
        }
        return null;
    }
}
