package o;

/**
 * The moments' text styling that StorylyMomentsStyling holds beside its icon and link styling: its builder makes
 * one, and nothing reads a member of it.
 */
public final class StorylyMomentsTextStyling {

    public static final class Builder {
        public final StorylyMomentsTextStyling build() {
            return new StorylyMomentsTextStyling();
        }
    }
}
