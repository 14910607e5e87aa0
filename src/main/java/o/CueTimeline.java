package o;

/** Timed text: event times and the cues shown at a time (o/SeekPointList). */
public interface CueTimeline {
    int getSeekPointCount();

    long getEventTime(int index);

    java.util.List<TextCue> getCues(long timeUs);

    int getNextEventIndex(long timeUs);
}
