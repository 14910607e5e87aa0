package com.app.dream11.reaction.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import common.ReactionMenuWrapper;
import common.ScrollAnimation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import o.ReactionItem;

/**
 * The reaction popup's view group (the popup library's base, in no file; written from its one subclass,
 * ChatReactionViewGroup, and the overlay that shows it). It takes the whole overlay and lays out a bubble: the
 * subclass's background at (bubbleX, offsetY), bubble width by content height, with its reaction icons in a row inside,
 * each the config's reaction size with its horizontal margin between them and its vertical margin above and below. A
 * pick goes to the reaction listener; dismiss hides the bubble and tells the dismiss listener.
 */
public abstract class ReactionViewGroup extends ViewGroup {
    private final ReactionMenuWrapper config;
    private Function1<? super ReactionItem, Boolean> reactionListener;
    private Function0<Unit> dismissListener;
    private Point anchorPoint = new Point();
    private int bubbleX;
    private int offsetY;
    private int reactionOffset;
    private boolean interactive = true;
    private ScrollAnimation reactionAnimation;
    private ValueAnimator animator;

    /** The offsets are the subclass's own: it places the bubble with them in onSizeChanged. */
    protected ReactionViewGroup(Context context, ReactionMenuWrapper config, int horizontalOffset, int topMargin,
            int fallbackY) {
        super(context);
        this.config = config;
    }

    public abstract View getBackgroundView();

    public abstract List<? extends ReactionView> getReactionViews();

    public abstract int getAnchorY();

    public int getReactionSize() {
        return config.getReactionSize();
    }

    public int getBubbleWidth() {
        int count = config.getValues().size();
        return count * config.getReactionSize() + (count + 1) * config.getHorizontalMargin();
    }

    public int getContentHeight() {
        return config.getReactionSize() + 2 * config.getVerticalMargin();
    }

    public Function1<? super ReactionItem, Boolean> getReactionListener() {
        return reactionListener;
    }

    public void setReactionSelectedListener(Function1<? super ReactionItem, Boolean> listener) {
        reactionListener = listener;
    }

    public void setDismissListener(Function0<Unit> listener) {
        dismissListener = listener;
    }

    public Point getAnchorPoint() {
        return anchorPoint;
    }

    public void setAnchorPoint(Point anchorPoint) {
        this.anchorPoint = anchorPoint;
    }

    public int getBubbleX() {
        return bubbleX;
    }

    public void setBubbleX(int bubbleX) {
        this.bubbleX = bubbleX;
        requestLayout();
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        requestLayout();
    }

    /** The press's y within this view: the anchor's screen y less this view's top on the screen. */
    public int getCurrentY() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return anchorPoint.y - location[1];
    }

    /** Where the icons rest, below the bubble's top margin. */
    public int getScrollTarget() {
        return 0;
    }

    public int getReactionOffset() {
        return reactionOffset;
    }

    public void setReactionOffset(int reactionOffset) {
        this.reactionOffset = reactionOffset;
        requestLayout();
    }

    public boolean getInteractive() {
        return interactive;
    }

    /** Whether a touch on the group itself is taken; off, the icons take their own taps and the rest goes below. */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public ScrollAnimation getReactionAnimation() {
        return reactionAnimation;
    }

    /** Runs the animation on the icons where the config enables it: a vertical translation slides them in. */
    public void setReactionAnimation(ScrollAnimation animation) {
        reactionAnimation = animation;
        if (animator != null) {
            animator.cancel();
        }
        if (!(animation instanceof ScrollAnimation.Translation.Vertical) || !config.getAnimationEnabled()) {
            return;
        }
        ScrollAnimation.Translation.Vertical slide = (ScrollAnimation.Translation.Vertical) animation;
        animator = ValueAnimator.ofInt(slide.getRange().getFirst(), slide.getRange().getSecond());
        animator.addUpdateListener(update -> {
            for (View view : getReactionViews()) {
                view.setTranslationY((Integer) update.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Hides the bubble and tells the dismiss listener. */
    public void dismiss() {
        if (animator != null) {
            animator.end();
        }
        setVisibility(View.GONE);
        if (dismissListener != null) {
            dismissListener.invoke();
        }
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        return interactive && super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.makeMeasureSpec(getReactionSize(), MeasureSpec.EXACTLY);
        for (View view : getReactionViews()) {
            view.measure(size, size);
        }
        getBackgroundView().measure(MeasureSpec.makeMeasureSpec(getBubbleWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getContentHeight(), MeasureSpec.EXACTLY));
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        getBackgroundView().layout(bubbleX, offsetY, bubbleX + getBubbleWidth(), offsetY + getContentHeight());
        int x = bubbleX + config.getHorizontalMargin();
        int y = offsetY + config.getVerticalMargin() + reactionOffset;
        for (View view : getReactionViews()) {
            view.layout(x, y, x + getReactionSize(), y + getReactionSize());
            x += getReactionSize() + config.getHorizontalMargin();
        }
    }
}
