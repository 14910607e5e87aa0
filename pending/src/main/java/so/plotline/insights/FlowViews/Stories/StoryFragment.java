package so.plotline.insights.FlowViews.Stories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;

import internal.ImageLoadListener;
import internal.ImageRequest;
import internal.ImageTarget;
import internal.R;
import internal.StoryCallback;
import internal.StoryPage;

/**
 * One story page. It shows a loader image until the image at the "story_url" argument is ready,
 * then fades the story in.
 */
public class StoryFragment extends Fragment {
    /**
     * Default instance, so loaderUrl can be read even if setStoryData is never called before the
     * view is created.
     */
    StoryPage storyData = new StoryPage();
    Boolean isPaused = false;
    StoryCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                          Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plotline_story_fragment_layout, container, false);
        final ImageView storyImage = view.findViewById(R.id.story_image);
        final ImageView loader = view.findViewById(R.id.story_loader);
        Bundle args = getArguments();
        // The argument is set by newInstance. getArguments() returns null if the fragment was
        // created without it.
        String imageUrl = args.getString("story_url");
        ImageRequest loadGifRequest = (ImageRequest) ((ImageRequest)
                Glide.with(this)
                .load(storyData.loaderUrl)
                .override(200, 200));
        loadGifRequest.into(loader);
        // The image stays hidden until onResourceReady fades it in over 300 ms.
        storyImage.setAlpha(0f);
        ImageRequest requestBuilder = (ImageRequest) ((ImageRequest)
                Glide.with(this)
                .load(imageUrl)
                .HaptikSDK$e())
                .listener(new ImageLoadListener() {
                    @Override
                    public boolean onResourceReady(Object resource, ImageTarget model, boolean isFirstResource) {
                        return showStory();
                    }

                    /**
                     * Shows the story when everything is ready. Also hides the loader
                     * @return false
                     */
                    private boolean showStory() {
                        // callback must be set through setCallback before the image finishes
                        // loading.
                        callback.onStoryLoaded();
                        loader.setVisibility(View.GONE);
                        storyImage.animate().alpha(1f).setDuration(300).start();
                        // Returning false lets Glide still deliver the resource to the image view.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, ImageTarget model) {
                        // On failure the loader stays visible and onStoryLoaded is never called.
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

    public void setStoryData(StoryPage storyPage) {
        this.storyData = storyPage;
    }

    public void setCallback(StoryCallback callback) {
        this.callback = callback;
    }

}
