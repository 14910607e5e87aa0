/*
 * Serves subtitle cues from two parallel lists: keys holds event times in ascending order, and the
 * list at the same index in valuesLists holds the cues shown from that time until the next key.
 */
package app;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

final class TimedCueList implements Subtitle {
    private final List<List<Cue>> valuesLists;
    private final List<Long> keys;

    public TimedCueList(List<List<Cue>> valuesLists, List<Long> keys) {
        this.valuesLists = valuesLists;
        this.keys = keys;
    }

    @Override
    public int getNextEventTimeIndex(long l) {
        // Returns the index of the first key strictly after l, or -1 when there is none; with keys
        // 0, 1000 and 2000 and l equal to 1000, this gives 2.
        int idx = Util.binarySearchCeil(keys, l, false, false);
        return idx < keys.size() ? idx : -1;
    }

    @Override
    public int getEventTimeCount() {
        return keys.size();
    }

    @Override
    public long getEventTime(int i) {
        Assertions.checkArgument(i >= 0);
        Assertions.checkArgument(i < keys.size());
        return keys.get(i);
    }

    @Override
    public List<Cue> getCues(long l) {
        // Picks the last key at or before l, so l equal to 1500 returns the cues for 1000; before
        // the first key the result is an empty list.
        int idx = Util.binarySearchFloor(keys, l, true, false);
        return idx == -1 ? Collections.emptyList() : valuesLists.get(idx);
    }
}
