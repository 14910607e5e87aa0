/*
 * Dialog show listener that stores a StorylyView, a story list, a play mode and an index when it
 * is built. When the dialog appears, it passes all four to StorylyView.valueOf.
 */
package fonts;

import android.content.DialogInterface;

import com.fentavio.storyly.PlayMode;
import com.fentavio.storyly.StorylyView;

import java.util.List;

public final class StorylyOnShowListener implements DialogInterface.OnShowListener {
    public final StorylyView storylyView;
    public final List stories;
    public final PlayMode playMode;
    public final int index;

    public StorylyOnShowListener(StorylyView storylyView, List list, PlayMode playMode, int i) {
        this.storylyView = storylyView;
        this.stories = list;
        this.playMode = playMode;
        this.index = i;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The dialogInterface argument is ignored, and only the stored values are passed on.
        StorylyView.valueOf(this.storylyView, this.stories, this.playMode, this.index);
    }
}
