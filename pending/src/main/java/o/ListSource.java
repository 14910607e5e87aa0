package o;

import java.util.List;

/**
 * Time-independent source: the same list for every time, one event time at 0, and next index
 * always -1.
 */
final class ListSource implements TimedItemSource {
    private final List<TimedItem> items;

    public ListSource(List<TimedItem> list) {
        this.items = list;
    }

    @Override
    public List<TimedItem> getItems(long j) {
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
        return -1;
    }
}
