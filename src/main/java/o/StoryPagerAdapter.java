/*
 * Gives ViewPager2 one StoryFragment per story, in list order. Each page gets its story's image
 * URL, the whole story, and the shared actions callback.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import so.plotline.insights.FlowViews.Stories.StoryFragment;

/** The stories of one group, a page each (StoryFragment), whose gestures go to the dialog. */
public class StoryPagerAdapter extends FragmentStateAdapter {
    public final List<Story> stories;
    public final StoryConfig config;
    public final StoryActions actions;

    public StoryPagerAdapter(FragmentActivity activity, List<Story> stories, StoryConfig config, StoryActions actions) {
        super(activity);
        this.stories = stories;
        this.config = config;
        this.actions = actions;
    }

    @Override
    public Fragment createFragment(int position) {
        // ViewPager2 asks only for positions from 0 to getItemCount() - 1, so get(position) stays
        // in range.
        StoryFragment fragment = StoryFragment.newInstance(stories.get(position).imageUrl);
        fragment.setStoryData(stories.get(position));
        fragment.setCallback(actions);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }
}
