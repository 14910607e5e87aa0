/*
 * Holds one shared list of groups and a config for each group id. load() answers at once when
 * groups are held; otherwise it queues the listener until a put() brings some.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The story groups that the stories widgets fetched (FetchWidgetTask), with each group's config; a
 * load asked before any came is answered when the first come.
 */
public class StoryRepository {
    public interface Listener {
        void onLoaded(List<StoryGroup> stories);
    }

    private static final StoryRepository instance = new StoryRepository();
    /**
     * This is a copy-on-write list, so callers iterating the list from getStories are not
     * disturbed by a concurrent put.
     */
    private final List<StoryGroup> stories = new CopyOnWriteArrayList<>();
    private final Map<String, StoryConfig> configs = new ConcurrentHashMap<>();
    /**
     * A plain list, guarded by the monitor that load and put both synchronize on.
     */
    private final List<Listener> waiting = new ArrayList<>();

    public static StoryRepository getInstance() {
        return instance;
    }

    public List<StoryGroup> getStories() {
        return stories;
    }

    public StoryConfig getConfig(String groupId) {
        return configs.get(groupId);
    }

    public synchronized void load(Listener listener) {
        if (stories.isEmpty()) {
            waiting.add(listener);
        } else {
            listener.onLoaded(stories);
        }
    }

    public synchronized void put(StoriesContent content) {
        for (StoryGroup group : content.stories) {
            // A group whose id is already held replaces the old one and moves to the end. For
            // example, held [A, B] plus [A'] gives [B, A'].
            stories.removeIf(held -> held.id != null && held.id.equals(group.id));
            stories.add(group);
            // Every group in one content shares that content's config.
            configs.put(group.id, content.config);
        }
        if (!stories.isEmpty()) {
            for (Listener listener : waiting) {
                listener.onLoaded(stories);
            }
            waiting.clear();
        }
    }
}
