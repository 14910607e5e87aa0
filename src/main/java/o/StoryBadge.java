package o;

/** Badge of a story group's style (o/StoryGroupStyle). */
public class StoryBadge {
}
