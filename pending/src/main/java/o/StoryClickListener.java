package o;

import android.view.View;

public final class StoryClickListener implements View.OnClickListener {
    public final StoryViewerDialog viewer;

    public StoryClickListener(final StoryViewerDialog storyViewer) {
        viewer = storyViewer;
    }

    /**
     * Forwards every click to the viewer this listener was built with.
     */
    @Override
    public final void onClick(View v) {
        StoryViewerDialog.handleClick(viewer);
    }
}
