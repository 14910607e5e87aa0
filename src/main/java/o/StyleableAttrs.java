package o;

/** The app's styleable arrays under the name the ui views import them by (they are com.app.dream11Pro.R's). */
public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    public static final class styleable {
        public static final int[] DreamViewPager = com.app.dream11Pro.R.styleable.DreamViewPager;
        public static final int[] DreamSlantProgressbar = com.app.dream11Pro.R.styleable.DreamSlantProgressbar;

        private styleable() {
        }
    }
}
