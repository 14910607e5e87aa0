/*
 * Declares insert, update by story id, and single or batch lookup for story view records.
 */
package app;

import java.util.List;

public interface StoryViewDao {

    void insert(StoryViewEntity... storyViewEntities);

    void update(String storyId, Integer slideIndex, Long lastUpdatedMillis);

    StoryViewEntity findById(String storyId);

    List<StoryViewEntity> findByIds(List<String> storyIds);

}
