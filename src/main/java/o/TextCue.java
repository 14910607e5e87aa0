package o;

/** One cue of a timed text track (o/SeekPointList). */
public class TextCue {
}
