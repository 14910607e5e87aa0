/*
 * A value object bundling icon, link call-to-action and text styling with a flag for user
 * analytics. The Builder starts each sub-styling from its own builder's defaults and enables
 * analytics. The constructor rejects null for the three styling objects, so the getters, hashCode
 * and toString can use them without null checks. Equality and hashing cover all four fields, so
 * two instances built from equal parts compare equal.
 */
package o;

public final class StorylyMomentsStyling {

    /**
     * Each default sub-styling is created once per Builder, and build() passes the same instances
     * to every styling it creates.
     */
    public final static class Builder {

        private StorylyMomentsIconStyling iconStyling = new StorylyMomentsIconStyling.Builder().build();
        private StorylyMomentsLinkCTAStyling linkCTAStyling = new StorylyMomentsLinkCTAStyling.Builder().build();
        private StorylyMomentsTextStyling textStyling = new StorylyMomentsTextStyling.Builder().build();
        /**
         * Defaults to true, so analytics stays on unless a caller passes false to the constructor
         * directly.
         */
        private boolean showMomentsUserAnalytics = true;

        public Builder() {
            super();
        }

        public final StorylyMomentsStyling build() {
            return new StorylyMomentsStyling(
                    this.iconStyling, this.linkCTAStyling, this.textStyling, this.showMomentsUserAnalytics
            );
        }

    }

    private final StorylyMomentsIconStyling iconStyling;
    private StorylyMomentsLinkCTAStyling linkCTAStyling;
    private StorylyMomentsTextStyling textStyling;
    private boolean showMomentsUserAnalytics;

    public StorylyMomentsStyling(StorylyMomentsIconStyling iconStyling, StorylyMomentsLinkCTAStyling linkCTAStyling, StorylyMomentsTextStyling textStyling, boolean showMomentsUserAnalytics) {
        super();
        // Kotlin's parameter check throws when a styling argument is null and names that argument
        // in the message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconStyling, "iconStyling");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linkCTAStyling, "linkCTAStyling");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textStyling, "textStyling");
        this.iconStyling = iconStyling;
        this.linkCTAStyling = linkCTAStyling;
        this.textStyling = textStyling;
        this.showMomentsUserAnalytics = showMomentsUserAnalytics;
    }

    public final StorylyMomentsTextStyling getTextStyling() {
        StorylyMomentsTextStyling textStyling = this.textStyling;
        return textStyling;
    }

    public final boolean getShowMomentsUserAnalytics() {
        boolean showMomentsUserAnalytics = this.showMomentsUserAnalytics;
        return showMomentsUserAnalytics;
    }

    public final StorylyMomentsIconStyling getIconStyling() {
        StorylyMomentsIconStyling iconStyling = this.iconStyling;
        return iconStyling;
    }

    public final StorylyMomentsLinkCTAStyling getLinkCTAStyling() {
        StorylyMomentsLinkCTAStyling linkCTAStyling = this.linkCTAStyling;
        return linkCTAStyling;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof StorylyMomentsStyling)) {
            return false;
        } else if (!ObjectChecks.areEqual(this.iconStyling, ((StorylyMomentsStyling) obj).iconStyling)) {
            return false;
        } else if (!ObjectChecks.areEqual(this.linkCTAStyling, ((StorylyMomentsStyling) obj).linkCTAStyling)) {
            return false;
        } else if (!ObjectChecks.areEqual(this.textStyling, ((StorylyMomentsStyling) obj).textStyling)) {
            return false;
        } else if (this.showMomentsUserAnalytics != ((StorylyMomentsStyling) obj).showMomentsUserAnalytics) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold over the three stylings, then adds 1 or 0 for the
        // flag. Two objects differing only in the flag therefore hash one apart.
        int hashCode = ((((this.iconStyling.hashCode() * 31) + this.linkCTAStyling.hashCode()) * 31) + this.textStyling.hashCode()) * 31;
        int i = hashCode + (this.showMomentsUserAnalytics ? 1 : 0);
        return i;
    }

    @Override
    public String toString() {
        // Every field is rendered through its own toString, inside the class name and parentheses.
        String str = "StorylyMomentsStyling(iconStyling=" + this.iconStyling + ", linkCTAStyling=" + this.linkCTAStyling + ", textStyling=" + this.textStyling + ", showMomentsUserAnalytics=" + this.showMomentsUserAnalytics + ')';
        return str;
    }

}
