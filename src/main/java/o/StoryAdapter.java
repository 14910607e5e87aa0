/*
 * Shows story groups as thumbnail items in a RecyclerView and opens a StoryDialog when an item is
 * tapped. Item sizes come from the StoryConfig. After construction and after each dialog closes,
 * MappingFetchTask fetches seen progress on a thread pool. When that result arrives, the shared
 * list is reordered in place so that groups with unseen frames come first, and the whole view is
 * refreshed. The static openStories path works without an adapter: it takes cached or freshly
 * loaded groups through StoryGroupLoadTask and posts creation of the dialog to the main thread.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StoryAdapter extends RecyclerView.Adapter {
    /**
     * Maps a story group id to the index of its furthest seen frame. applySeenPositions replaces
     * the whole map, and the same map is handed to each dialog opened from the list.
     */
    public Map<String, Integer> seenPositions = new HashMap<>();
    /**
     * This is the same list object as viewData.stories, so reordering it in applySeenPositions
     * also changes it for every other holder of that list.
     */
    public List<StoryGroup> stories;
    public StoryConfig config;

    public interface OnStoriesDoneListener {
        void onDone();
    }

    public StoryAdapter(final StoriesContent viewData) {
        this.stories = viewData.stories;
        this.config = viewData.config;
        // The fetch starts right away. Until it completes, seenPositions is empty, so every group
        // with at least one frame is drawn with the unseen border.
        loadSeenPositions();
    }

    public static void openStories(final Context context, final String layoutId, final String instanceId) {
        // If the repository already has groups, they are used directly. Otherwise the load
        // callback shows whatever the repository loads.
        if (!StoryRepository.getInstance().getStories().isEmpty()) {
            showStories(context, layoutId, instanceId, StoryRepository.getInstance().getStories());
        } else {
            StoryRepository.getInstance().load(stories1 ->
                    StoryAdapter.showStories(context, layoutId, instanceId, stories1));
        }
    }

    public static void showStories(final Context context, final String layoutId, final String instanceId, final List<StoryGroup> stories) {
        // The callback opens a dialog only when both the group list and the config are non-null.
        // If either is null, nothing is shown.
        new StoryGroupLoadTask(layoutId, instanceId, stories, (stories12, config, adapterPosition, startIndex) -> {
            if (stories12 != null && config != null) {
                final Handler handler = new Handler(Looper.getMainLooper());
                // The dialog is created on the main looper because the task callback may run on a
                // worker thread.
                handler.post(() -> {
                    // The dialog gets a fresh empty seen map and a no-op close callback, so
                    // nothing here tracks progress for it.
                    final StoryDialog view = new StoryDialog(context, stories12,
                            adapterPosition, config, new HashMap<>(), () -> {
                    });
                    view.show();
                    // goToStory is called after show so that the dialog opens at the frame index
                    // chosen by the load task.
                    view.goToStory(startIndex);
                });
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static class StoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView border;
        public MaterialTextView title;

        public StoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(PlotlineResourceIds.Ids.story_thumbnail);
            border = itemView.findViewById(PlotlineResourceIds.Ids.story_border);
            title = itemView.findViewById(PlotlineResourceIds.Ids.story_title);
        }
    }

    public StoryViewHolder createStoryViewHolder(final ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(PlotlineResourceIds.Layouts.plotline_story_thumbnail_item, parent, false);
        final StoryViewHolder storyViewHolder = new StoryViewHolder(view);

        // The spacing is split between the two sides, so neighbouring items are a full itemSpacing
        // apart. For example, 16 dp gives 8 dp of padding on each side, and integer division drops
        // one pixel when the pixel width is odd.
        final int widthMargin = (int) ViewUtils2.dpToPx((float) config.itemSpacing);
        storyViewHolder.itemView.setPadding(widthMargin / 2, 0, widthMargin / 2, 0);

        storyViewHolder.thumbnail.getLayoutParams().width = (int) ViewUtils2.dpToPx((float) config.thumbnailSize);
        storyViewHolder.thumbnail.getLayoutParams().height = (int) ViewUtils2.dpToPx((float) config.thumbnailSize);

        storyViewHolder.border.getLayoutParams().width = (int) ViewUtils2.dpToPx((float) config.borderSize);
        storyViewHolder.border.getLayoutParams().height = (int) ViewUtils2.dpToPx((float) config.borderSize);

        // The title is made 4 dp wider than the border ring.
        storyViewHolder.title.getLayoutParams().width = (int) ViewUtils2.dpToPx((float) (config.borderSize + 4));
        return storyViewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createStoryViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindStory((StoryViewHolder) holder, position);
    }


    public void bindStory(final StoryViewHolder holder, final int position) {
        final StoryGroup story = stories.get(position);
        final List<Story> frames = story.stories;

        // A value of -1 means no frame has been seen. For a group of 3 frames with seen index 1, 2
        // > 1 gives the unseen border. With seen index 2, it gives the seen border.
        int seenFrameIndex = -1;
        if (seenPositions.containsKey(story.id)) {
            seenFrameIndex = seenPositions.get(story.id);
        }

        // Only the circle type loads the border, the thumbnail and the title.
        if (config.thumbnailType.equals("THUMBNAIL_TYPE_CIRCLE")) {
            Glide
                    .with(holder.border.getContext())
                    .load((frames.size() - 1) > seenFrameIndex ? config.unseenBorder : config.seenBorder)
                    .into(holder.border);

            Glide
                    .with(holder.thumbnail.getContext())
                    .load(story.thumbnailUrl)
                    .transform(new CircleCrop())
                    .into(holder.thumbnail);

            // A blank OverlayNode with only CENTER gravity is the node style passed alongside
            // config.titleStyle.
            final OverlayNode storyTextStyle = new OverlayNode(new JSONObject());
            storyTextStyle.gravity = "CENTER";
            OverlayViewFactory.applyTextStyle(
                    holder.title.getContext(),
                    storyTextStyle,
                    config.titleStyle,
                    holder.title,
                    story.title);

        } else if (config.thumbnailType.equals("THUMBNAIL_TYPE_RECT")) {
            //Not implemented
        }

        // The listener captures the position at bind time. notifyDataSetChanged after each reorder
        // rebinds every item, so the position is refreshed.
        holder.itemView.setOnClickListener(v -> openStory(position, v));
    }

    private void openStory(final int position, final View v) {
        // The dialog needs a FragmentActivity. Any other context reports an error and opens
        // nothing.
        final Activity activity = EventTracker.findActivity(v.getContext());
        if (activity instanceof FragmentActivity) {
            // The dialog shares this adapter's list and seen map. Closing it calls onStoryClosed,
            // which fetches progress again.
            new StoryDialog(activity, stories, position, config, seenPositions, this::onStoryClosed).show();
        } else {
            fonts.ErrorReporter.INSTANCE.report(new IllegalStateException("stories need a FragmentActivity"));
        }
    }

    private void onStoryClosed() {
        loadSeenPositions();
    }

    public void loadSeenPositions() {
        new MappingFetchTask(stories, this::applySeenPositions).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Reorders the stories so that those with unseen frames come first.
    private void applySeenPositions(final Map seenPositions) {
        // Later binds read this new map.
        this.seenPositions = seenPositions;
        final List<StoryGroup> unseenStories = new ArrayList<StoryGroup>();
        final List<StoryGroup> seenStories = new ArrayList<>();
        for (StoryGroup story : stories) {
            int seenFrameIndex = -1;
            if (seenPositions.containsKey(story.id)) {
                seenFrameIndex = (Integer) seenPositions.get(story.id);
            }
            // This is the same unseen test that bindStory uses. A group with no frames and no
            // entry gives -1 > -1, which is false, so it goes to the seen bucket.
            if (story.stories.size() - 1 > seenFrameIndex) {
                unseenStories.add(story);
            } else {
                seenStories.add(story);
            }
        }
        // Both buckets keep their original relative order, so this is a stable partition of the
        // list.
        stories.clear();
        stories.addAll(unseenStories);
        stories.addAll(seenStories);
        // A full refresh is used because any position may have moved.
        notifyDataSetChanged();
    }
}
