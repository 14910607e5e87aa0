package o;

import java.util.List;

/** Timed items: the ones at a time, the time of each index, the count, and the next index after a time
 * (o.SingleEntrySubtitle). */
public interface Subtitle {
    List<SubtitleCue> getItems(long timeUs);

    long getTime(int index);

    int getCount();

    int getNextIndex(long timeUs);
}
