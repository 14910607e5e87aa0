/*
 * A Subtitle with one entry: index 0 at time 0, whose cues are the given list, returned unchanged
 * for every timeUs.
 */
package o;

import java.util.List;

final class SingleEntrySubtitle implements Subtitle {
    private final List<SubtitleCue> subtitleInputBufferWrappers;

    public SingleEntrySubtitle(List<SubtitleCue> wrapperList) {
        this.subtitleInputBufferWrappers = wrapperList;
    }

    @Override
    public List<SubtitleCue> getItems(long timeUs) {
        return this.subtitleInputBufferWrappers;
    }

    @Override
    public long getTime(int index) {
        return 0L;
    }

    @Override
    public int getCount() {
        return 1;
    }

    /**
     * Returns -1 for every time, and getTime ignores its index, so no later entry is ever
     * reported.
     */
    @Override
    public int getNextIndex(long timeUs) {
        return -1;
    }
}
