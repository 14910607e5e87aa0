/*
 * Shows one story image in a fragment. Glide loads a loader image from storyData.loaderUrl and, at
 * the same time, the story URL passed in through newInstance's arguments into a hidden image. When
 * the story image is ready it fades in, the loader is hidden and callback.markSeen is called.
 * Touches go to StoryTouchListener, which reads isPaused and callback from this fragment.
 * setStoryData and setCallback need to run before the view is created.
 */
package so.plotline.insights.FlowViews.Stories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import o.PlotlineResourceIds.Ids;
import o.PlotlineResourceIds.Layouts;
import o.Story;
import o.StoryActions;

public class StoryFragment extends Fragment {
    /**
     * Starts as an empty Story until setStoryData replaces it; onCreateView reads its loaderUrl.
     */
    Story storyData = new Story();
    /**
     * Shared with StoryTouchListener: set on long press and cleared by the release that resumes
     * the story.
     */
    Boolean isPaused = false;
    StoryActions callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                          Bundle savedInstanceState) {
        View view = inflater.inflate(Layouts.plotline_story_fragment_layout, container, false);
        final ImageView storyImage = view.findViewById(Ids.story_image);
        final ImageView loader = view.findViewById(Ids.story_loader);
        Bundle args = getArguments();
        // The key must match the one written in newInstance.
        String imageUrl = args.getString("story_url");
        RequestBuilder loadGifRequest = (RequestBuilder) ((RequestBuilder)
                Glide.with(this)
                .load(storyData.loaderUrl)
                .override(200, 200));
        loadGifRequest.into(loader);
        // Fully transparent until the listener fades it in, so the loader shows through while
        // loading.
        storyImage.setAlpha(0f);
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder)
                Glide.with(this)
                .load(imageUrl)
                .centerCrop())
                .listener(new RequestListener<Object>() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
                        return showStory();
                    }

                    /**
                     * Shows the story when everything is ready. Also hides the loader
                     * @return false
                     */
                    private boolean showStory() {
                        callback.markSeen();
                        loader.setVisibility(View.GONE);
                        storyImage.animate().alpha(1f).setDuration(300).start();
                        // Returning false lets Glide still put the loaded image into storyImage.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; the loader stays
                        // visible and markSeen is not called.
                        return false;
                    }
                });
        requestBuilder.into(storyImage);
        view.setOnTouchListener(new StoryTouchListener(this, storyImage));
        return view;
    }

    public static StoryFragment newInstance(String pageUrl) {
        StoryFragment fragment = new StoryFragment();
        Bundle args = new Bundle();
        args.putString("story_url", pageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public void setStoryData(Story storyPage) {
        this.storyData = storyPage;
    }

    public void setCallback(StoryActions callback) {
        this.callback = callback;
    }

}
