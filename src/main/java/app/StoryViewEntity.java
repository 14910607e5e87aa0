/*
 * A plain record of one story's last viewed slide and last update time.
 */
package app;

public class StoryViewEntity {

    public String storyId;

    public Integer lastViewedSlideIndex;
    public Long lastUpdated;

}
