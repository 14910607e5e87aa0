package o;

/** One timed item of an o.Subtitle. */
public interface SubtitleCue {
}
