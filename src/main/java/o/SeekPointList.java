/*
 * Presents one fixed cue list as a timeline with a single event at time 0. Any time at or after 0
 * gets the whole list, and earlier times get an empty one.
 */
package o;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

final class SeekPointList implements CueTimeline {
    private final List<TextCue> cues;

    public SeekPointList(List<TextCue> cues) {
        this.cues = cues;
    }

    @Override
    public int getSeekPointCount() {
        return 1;
    }

    @Override
    public long getEventTime(int i) {
        Assertions.checkArgument(i == 0);
        return 0;
    }

    @Override
    public List<TextCue> getCues(long j) {
        return j >= 0 ? this.cues : Collections.emptyList();
    }

    @Override
    public int getNextEventIndex(long j) {
        // Only a time before 0 has a next event, at index 0.
        return j < 0 ? 0 : -1;
    }
}
