/*
 * Click listener holding a StoryDialog and closing it through StoryDialog.closeStory whenever its
 * view is clicked.
 */
package o;

import android.view.View;

public final class StoryClickListener implements View.OnClickListener {
    public final StoryDialog viewer;

    public StoryClickListener(final StoryDialog storyViewer) {
        viewer = storyViewer;
    }

    @Override
    public final void onClick(View v) {
        StoryDialog.closeStory(viewer);
    }
}
