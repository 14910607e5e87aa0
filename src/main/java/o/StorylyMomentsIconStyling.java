/*
 * Holds five story icons: like, unlike, like animation, view count and options. Any of them may be
 * null. Builder collects the same five drawables, and build passes them by name into the
 * constructor. Value equality, hashing and toString cover all five fields in one fixed order.
 */
package o;

import android.graphics.drawable.Drawable;

public final class StorylyMomentsIconStyling {
    private Drawable storyLikeAnimationIcon;
    private Drawable storyLikeIcon;
    private Drawable storyOptionsIcon;
    private Drawable storyUnlikeIcon;
    private Drawable storyViewCountIcon;

    /**
     * Its fields are declared in a different order from the constructor parameters. build matches
     * them by name, so a mix-up there would silently swap icons.
     */
    public static final class Builder {
        private Drawable storyUnlikeIcon;
        private Drawable storyLikeAnimationIcon;
        private Drawable storyLikeIcon;
        private Drawable storyViewCountIcon;
        private Drawable storyOptionsIcon;

        public final StorylyMomentsIconStyling build() {
            // Fields that were never set reach the new object as null.
            return new StorylyMomentsIconStyling(this.storyLikeIcon, this.storyUnlikeIcon, this.storyLikeAnimationIcon, this.storyViewCountIcon, this.storyOptionsIcon);
        }
    }

    public StorylyMomentsIconStyling(Drawable storyLikeIcon, Drawable storyUnlikeIcon, Drawable storyLikeAnimationIcon, Drawable storyViewCountIcon, Drawable storyOptionsIcon) {
        this.storyLikeIcon = storyLikeIcon;
        this.storyUnlikeIcon = storyUnlikeIcon;
        this.storyLikeAnimationIcon = storyLikeAnimationIcon;
        this.storyViewCountIcon = storyViewCountIcon;
        this.storyOptionsIcon = storyOptionsIcon;
    }

    public final Drawable getStoryViewCountIcon() {
        return this.storyViewCountIcon;
    }

    public final Drawable getStoryLikeIcon() {
        return this.storyLikeIcon;
    }

    public final Drawable getStoryLikeAnimationIcon() {
        return this.storyLikeAnimationIcon;
    }

    public final Drawable getStoryUnlikeIcon() {
        return this.storyUnlikeIcon;
    }

    public final Drawable getStoryOptionsIcon() {
        return this.storyOptionsIcon;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the five icons one by one with ObjectChecks.areEqual and stops at the first
        // difference. Because the class is final, only instances of this exact type can pass the
        // instanceof test.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorylyMomentsIconStyling)) {
            return false;
        }
        StorylyMomentsIconStyling other = (StorylyMomentsIconStyling) obj;
        if (!ObjectChecks.areEqual(this.storyLikeIcon, other.storyLikeIcon)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.storyUnlikeIcon, other.storyUnlikeIcon)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.storyLikeAnimationIcon, other.storyLikeAnimationIcon)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.storyViewCountIcon, other.storyViewCountIcon)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.storyOptionsIcon, other.storyOptionsIcon)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null icons count as 0, so all-null hashes to 0. If only storyOptionsIcon is set, to a
        // drawable hashing to 5, the result is 5; if only storyViewCountIcon is set to it, the
        // result is 5 * 31 = 155. This must stay in step with equals.
        Drawable likeIcon = this.storyLikeIcon;
        int likeHash = likeIcon == null ? 0 : likeIcon.hashCode();
        Drawable unlikeIcon = this.storyUnlikeIcon;
        int unlikeHash = unlikeIcon == null ? 0 : unlikeIcon.hashCode();
        Drawable likeAnimationIcon = this.storyLikeAnimationIcon;
        int likeAnimationHash = likeAnimationIcon == null ? 0 : likeAnimationIcon.hashCode();
        Drawable viewCountIcon = this.storyViewCountIcon;
        int viewCountHash = viewCountIcon == null ? 0 : viewCountIcon.hashCode();
        Drawable optionsIcon = this.storyOptionsIcon;
        return (((likeHash * 31 + unlikeHash) * 31 + likeAnimationHash) * 31 + viewCountHash) * 31 + (optionsIcon != null ? optionsIcon.hashCode() : 0);
    }

    @Override
    public String toString() {
        // With every icon null this yields "StorylyMomentsIconStyling(storyLikeIcon=null,
        // storyUnlikeIcon=null, storyLikeAnimationIcon=null, storyViewCountIcon=null,
        // storyOptionsIcon=null)".
        return new StringBuilder("StorylyMomentsIconStyling(storyLikeIcon=").append(this.storyLikeIcon).append(", storyUnlikeIcon=").append(this.storyUnlikeIcon).append(", storyLikeAnimationIcon=").append(this.storyLikeAnimationIcon).append(", storyViewCountIcon=").append(this.storyViewCountIcon).append(", storyOptionsIcon=").append(this.storyOptionsIcon).append(')').toString();
    }
}
