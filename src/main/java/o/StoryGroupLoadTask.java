package o;

import android.os.AsyncTask;

import java.util.List;

/**
 * Finds the story group with the given id among the groups and, in it, the story with the given id
 * (else its first); the callback gets nulls when the group is not there.
 */
public class StoryGroupLoadTask extends AsyncTask<Void, Void, Void> {
    public interface Callback {
        void onLoaded(List<StoryGroup> stories, StoryConfig config, int adapterPosition, int startIndex);
    }

    private final String groupId;
    private final String storyId;
    private final List<StoryGroup> stories;
    private final Callback callback;

    public StoryGroupLoadTask(String groupId, String storyId, List<StoryGroup> stories, Callback callback) {
        this.groupId = groupId;
        this.storyId = storyId;
        this.stories = stories;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (int position = 0; position < stories.size(); position++) {
            StoryGroup group = stories.get(position);
            if (group.id != null && group.id.equals(groupId)) {
                int startIndex = 0;
                for (int i = 0; i < group.stories.size(); i++) {
                    if (group.stories.get(i).id != null && group.stories.get(i).id.equals(storyId)) startIndex = i;
                }
                callback.onLoaded(stories, StoryRepository.getInstance().getConfig(groupId), position, startIndex);
                return null;
            }
        }
        callback.onLoaded(null, null, 0, 0);
        return null;
    }
}
