/*
 * Playback commands for stories: moving between stories and groups, closing, pausing, resuming,
 * marking seen.
 */
package o;

public interface StoryActions {
    void close();

    void onNextStory();

    void nextGroup();

    void previousGroup();

    void onPreviousStory();

    void onActionClick();

    void pauseStory();

    void resumeStory();

    void markSeen();
}
