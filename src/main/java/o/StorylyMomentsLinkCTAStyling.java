/*
 * Immutable holder of one link text color int with value equality. Its Builder starts from a
 * preset color and copies it into a new instance on build.
 */
package o;

public final class StorylyMomentsLinkCTAStyling {
    private final int linkTextColor;

    public StorylyMomentsLinkCTAStyling(int linkTextColor) {
        this.linkTextColor = linkTextColor;
    }

    public final int getLinkTextColor$storyly_release() {
        return this.linkTextColor;
    }

    @Override
    public String toString() {
        return "StorylyMomentsLinkCTAStyling(linkTextColor=" + this.linkTextColor + ')';
    }

    @Override
    public int hashCode() {
        // The color int itself is the hash, matching equals, which compares only that int.
        return this.linkTextColor;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof StorylyMomentsLinkCTAStyling)) {
                return false;
            }
            if (this.linkTextColor != ((StorylyMomentsLinkCTAStyling)object).linkTextColor) {
                return false;
            }
        }
        return true;
    }

    public static final class Builder {
        /**
         * Starts at the preset color; build copies whatever value this field holds.
         */
        private int linkTextColor = com.fentavio.storyly.config.styling.ColorPreset.COLOR_AD27FF.toColorInt();

        public final StorylyMomentsLinkCTAStyling build() {
            return new StorylyMomentsLinkCTAStyling(this.linkTextColor);
        }
    }
}
