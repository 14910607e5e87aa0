package o;

/** One timed item of an o.getDefaultIcon1. */
public interface SubtitleCue {
}
