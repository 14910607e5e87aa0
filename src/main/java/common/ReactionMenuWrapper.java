package common;

import android.content.Context;

import java.util.List;

import o.ReactionItem;

/**
 * The reaction popup's settings (the popup library's config, in no file; written from the overlay that sets them in
 * lib.reactionConfig and the view group that reads them): the reactions in their order, an icon's size and the margins
 * around the icons, in pixels, and whether the icons slide in.
 */
public class ReactionMenuWrapper {
    private final Context context;
    private final List<ReactionItem> values;
    private int reactionSize;
    private int horizontalMargin;
    private int verticalMargin;
    private boolean labelsEnabled;
    private boolean animationEnabled;

    public ReactionMenuWrapper(Context context, List<ReactionItem> values) {
        this.context = context;
        this.values = values;
    }

    public Context getContext() {
        return context;
    }

    public List<ReactionItem> getValues() {
        return values;
    }

    public int getReactionSize() {
        return reactionSize;
    }

    public void setReactionSize(int reactionSize) {
        this.reactionSize = reactionSize;
    }

    public int getHorizontalMargin() {
        return horizontalMargin;
    }

    public void setHorizontalMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    public int getVerticalMargin() {
        return verticalMargin;
    }

    public void setVerticalMargin(int verticalMargin) {
        this.verticalMargin = verticalMargin;
    }

    /** The overlay turns labels off; no view of the popup shows one. */
    public void setLabelsEnabled(boolean labelsEnabled) {
        this.labelsEnabled = labelsEnabled;
    }

    public boolean getAnimationEnabled() {
        return animationEnabled;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }
}
