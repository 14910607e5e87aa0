/*
 * Subtitle holding one fixed cue list that applies at all times. There is a single event at time
 * 0, getCues ignores its time argument, and no next event exists.
 */
package o;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.List;

final class ListSource implements Subtitle {
    private final List<Cue> items;

    public ListSource(List<Cue> list) {
        this.items = list;
    }

    @Override
    public List<Cue> getCues(long j) {
        return this.items;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int i) {
        return 0;
    }

    @Override
    public int getNextEventTimeIndex(long j) {
        // -1 tells callers there is no event after any given time.
        return -1;
    }
}
