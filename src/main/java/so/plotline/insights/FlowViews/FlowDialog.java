/*
 * Shows a small non-focusable floating dialog over an activity, built from the first two children
 * of a flow step layout: a draggable main view and a secondary view that is tapped to slide the
 * content part-way off screen, plus an optional floater image on top. The window's position lives
 * in its layout params as x/y offsets from the screen centre; dragging changes those offsets, and
 * releasing the finger snaps the window to the left or right edge through animateDialogX, which
 * then calls updatePosition. Visibility is a four-state machine: scrolling the activity hides the
 * content, and 500 ms after scrolling stops it returns to the full or partial state it had before.
 * updatePosition turns the current state into gravity, mirroring and a translationX slide of the
 * container. Callers go through newInstance, which returns null unless canShow accepts the step;
 * the constructor builds the layout and then installs gestures and the scroll listener.
 */
package so.plotline.insights.FlowViews;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import o.FlowDialogClickListener;
import o.FlowEvents;
import o.FlowStep;
import o.OverlayNode;
import o.OverlayNode.ClickAction;
import o.OverlayViewFactory;
import o.ViewUtils2;
import o.PlotlineResourceIds.Styles;

public class FlowDialog extends Dialog implements View.OnTouchListener {

    public Activity activity;
    public OverlayNode adInfo;
    public FlowStep builder;
    public FlowEvents.EventListener2 listener;
    public GestureDetector gestureDetector;
    /**
     * Raw screen coordinates of the pointer at the last drag step; each move adds only the change
     * since these values.
     */
    public int lastRawX, lastRawY;
    /**
     * Window x offsets for the left and right snapped positions, measured from the screen centre
     * because the window uses NO_GRAVITY.
     */
    public int startX;
    public int endX;
    public int marginRight;
    public int marginTop;
    public int marginBottom;
    public int marginLeft;
    public int width;
    public int height;
    /**
     * Width used when the dialog sits at the right edge; it includes the right layout margin
     * instead of the left one.
     */
    public int alternateWidth;
    public int screenHeight;
    public int screenWidth;
    public Boolean isAnimating = false;
    /**
     * Each hidden state remembers whether the content was full or partial before hiding, so
     * showIfHidden can restore the same state.
     */
    public enum VisibilityState {
        FULLY_VISIBLE,
        PARTIALLY_VISIBLE,
        FULLY_HIDDEN,
        PARTIALLY_VISIBLE_HIDDEN
    }
    public VisibilityState visibilityState = VisibilityState.FULLY_VISIBLE;
    private Handler scrollHandler;
    private Runnable delayedShow;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    public FrameLayout container;
    public View secondaryView;
    /**
     * Which edge the dialog is snapped to; set in buildLayout and animateDialogX, and read by
     * updatePosition to pick the slide direction, gravity and mirroring.
     */
    public boolean isRightAligned = true;

    public FlowDialog(Activity activity, FlowStep builder, FlowEvents.EventListener2 listener) {
        super(activity, Styles.plotline_pip_transparent);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // FLAG_NOT_FOCUSABLE keeps key input on the activity window, and also lets touches outside
        // the dialog reach the windows behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        this.activity = activity;
        adInfo = builder.layout;
        this.builder = builder;
        screenHeight = ViewUtils2.getScreenHeight();
        screenWidth = ViewUtils2.getScreenWidth();
        // The layout margin array is read in the order top, right, bottom, left.
        marginTop = (int) ViewUtils2.dpToPx((float) builder.layout.margin[0]);
        marginRight = (int) ViewUtils2.dpToPx((float) builder.layout.margin[1]);
        marginBottom = (int) ViewUtils2.dpToPx((float) builder.layout.margin[2]);
        marginLeft = (int) ViewUtils2.dpToPx((float) builder.layout.margin[3]);
        int itemRightMargin = (int) ViewUtils2.dpToPx((float) adInfo.children.get(0).margin[1]);
        int itemLeftMargin = (int) ViewUtils2.dpToPx((float) adInfo.children.get(0).margin[3]);
        height = (int) ViewUtils2.dpToPx(adInfo.children.get(0).height.floatValue());
        width = (int) ViewUtils2.dpToPx(adInfo.children.get(0).width.floatValue()) + marginLeft + itemLeftMargin + itemRightMargin;
        alternateWidth = (int) ViewUtils2.dpToPx(adInfo.children.get(0).width.floatValue()) + marginRight + itemLeftMargin + itemRightMargin;
        // Centres the window and then shifts it by half the free space. With screenWidth 1080 and
        // width 300, startX is -390, so the left edge sits at 540 - 150 - 390 = 0; endX with
        // alternateWidth 300 is +390, which puts the right edge on the screen edge.
        startX = -(screenWidth - width) / 2;
        endX = (screenWidth - alternateWidth) / 2;
        this.listener = listener;
        init();
    }

    public final void buildLayout() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(background);

        // Prevents dialog from taking full screen width
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

        container = new FrameLayout(getContext());
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        int w;
        layoutParams = getWindow().getAttributes();
        // With NO_GRAVITY, layoutParams.x and y are offsets from the screen centre, which is what
        // startX, endX and the y values below assume.
        layoutParams.gravity = Gravity.NO_GRAVITY;
        // Any alignX other than "START" is treated as right-aligned.
        if (builder.layout.alignX.equals("START")) {
            w = width;
            layoutParams.x = startX;
            isRightAligned = false;
            getWindow().getAttributes().windowAnimations = Styles.plotline_dialog_animation_left_to_right;
        } else {
            w = alternateWidth;
            layoutParams.x = endX;
            isRightAligned = true;
            getWindow().getAttributes().windowAnimations = Styles.plotline_dialog_animation_right_to_left;
        }
        if (builder.layout.alignY.equals("BOTTOM")) {
            // Bottom placement: with screenHeight 2000 and height 200, y is 900 minus
            // marginBottom, so the window's bottom edge sits marginBottom above the screen bottom.
            layoutParams.y = (screenHeight - height) / 2 - marginBottom;
        } else {
            layoutParams.y = -(screenHeight - height) / 2 + marginTop;
        }
        getWindow().setAttributes(layoutParams);
        getWindow().setLayout(w, height);

        // With fewer than two children, or if the first view cannot be created, the window is
        // sized but no content view is set and updatePosition is not called.
        if (adInfo.children.size() < 2) return;
        View draggableView = OverlayViewFactory.createView(getContext(), adInfo.children.get(0), builder, listener, false);
        if (draggableView == null) return;

        draggableView.setOnTouchListener(this);
        container.addView(draggableView);

        secondaryView = OverlayViewFactory.createView(getContext(), adInfo.children.get(1), builder, listener, false);
        container.addView(secondaryView);

        // The floater image is added last, so it is drawn above both views, at the top end corner
        // of the container.
        if (adInfo.floaterSettings.isEnabled) {
            ImageView imageView = new ImageView(getContext());
            ViewUtils2.loadImageInto(adInfo.floaterSettings.imageUrl, getContext(), imageView);

            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams((int) ViewUtils2.dpToPx((float) adInfo.floaterSettings.imageWidth), (int) ViewUtils2.dpToPx(adInfo.floaterSettings.imageHeight));
            layoutParams1.gravity = Gravity.END|Gravity.TOP;
            imageView.setLayoutParams(layoutParams1);
            container.addView(imageView);
            imageView.setOnClickListener(new FlowDialogClickListener(this));
        }

        setContentView(container);
        // Tapping the secondary view switches between full and partial visibility; the hidden
        // states ignore the tap.
        secondaryView.setOnClickListener(v -> toggleVisibilityOf(this));
        updatePosition();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The gesture detector gets every event first, so single taps still fire the click action
        // when dragging is locked.
        gestureDetector.onTouchEvent(event);

        if (adInfo.floaterSettings.isLocked) return true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves the window by the pointer's change since the previous event, then stores
                // the new position as the base for the next step.
                int xDiff = (int) event.getRawX() - lastRawX;
                int yDiff = (int) event.getRawY() - lastRawY;
                if (Math.abs(xDiff) > 0 || Math.abs(yDiff) > 0) {
                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    layoutParams.x += xDiff;
                    layoutParams.y += yDiff;
                    getWindow().setAttributes(layoutParams);
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Snaps to a side chosen by where the finger is released, starting from the
                // window's current x.
                animateDialogX(getWindow().getAttributes().x, Math.abs((int) event.getRawX()));
        }
        return true;
    }

    public final void initGestures() {
        // A confirmed single tap on the main view sends the first child's click action to the
        // listener.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (adInfo.children.size() == 0) return true;

                ClickAction ad = adInfo.children.get(0).clickAction;
                if (listener != null)
                    listener.onAction(builder.stepId, ad.deepLink, ad.payload, ad.eventType, ad.extras, true, true);
                return true;
            }
        });

        // Every scroll of the activity hides the content and restarts a 500 ms timer; delayedShow
        // runs only once scrolling has been quiet for that long.
        scrollHandler = new Handler();
        delayedShow = this::showIfHidden;
        scrollChangedListener = () -> onScrolled(scrollHandler, delayedShow);
        activity.getWindow().getDecorView().getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    private void showIfHidden() {
        // If a slide animation is running when the timer fires, the state is left as it is.
        if (!isAnimating) {
            if (visibilityState == VisibilityState.FULLY_HIDDEN) {
                visibilityState = VisibilityState.FULLY_VISIBLE;
                updatePosition();
            } else if (visibilityState == VisibilityState.PARTIALLY_VISIBLE_HIDDEN) {
                visibilityState = VisibilityState.PARTIALLY_VISIBLE;
                updatePosition();
            }
        }
    }

    public void init() {
        // buildLayout must run before initGestures; gestureDetector, which onTouch uses, is set
        // only in initGestures.
        buildLayout();
        initGestures();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (scrollChangedListener != null) {
            ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
            // Removing before adding keeps the listener from being registered twice, since
            // initGestures already added it before the first start.
            observer.removeOnScrollChangedListener(scrollChangedListener);
            observer.addOnScrollChangedListener(scrollChangedListener);
            // Restores the content if it was hidden by a scroll whose timer was cancelled in
            // onStop.
            scrollHandler.post(delayedShow);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (scrollChangedListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
            // Cancels a pending restore so it cannot run while the dialog is stopped.
            scrollHandler.removeCallbacks(delayedShow);
        }
    }

    public static FlowDialog newInstance(Activity activity, FlowStep builder, FlowEvents.EventListener2 listener) {
        // Returns null when the step cannot be shown, so callers must check the result before
        // calling show.
        if (!canShow(activity, builder)) return null;
        return new FlowDialog(activity, builder, listener);
    }

    private void togglePartialVisibility() {
        if (visibilityState == VisibilityState.PARTIALLY_VISIBLE) {
            visibilityState = VisibilityState.FULLY_VISIBLE;
            updatePosition();
        } else if (visibilityState == VisibilityState.FULLY_VISIBLE) {
            visibilityState = VisibilityState.PARTIALLY_VISIBLE;
            updatePosition();
        }
    }

    public static boolean canShow(Activity activity, FlowStep builder) {
        if (builder == null || activity == null || !builder.isValid || !builder.layout.isReady) return false;
        if (builder.layout.children.size() < 2) return false;
        if (!builder.layout.children.get(0).type.equals("IMAGE")) return false;
        if (!builder.layout.children.get(1).type.equals("IMAGE")) return false;
        // Rejects a first child whose width and height are both zero; one zero dimension alone
        // passes.
        if (builder.layout.children.get(0).width == 0 && builder.layout.children.get(0).height == 0) return false;

        return true;
    }

    /**
     * Full goes to fully hidden and partial goes to partial-hidden; states that are already hidden
     * are left unchanged.
     */
    private void onScrolled(Handler handler, Runnable runnable) {
        if (visibilityState == VisibilityState.FULLY_VISIBLE) {
            visibilityState = VisibilityState.FULLY_HIDDEN;
            updatePosition();
        } else if (visibilityState == VisibilityState.PARTIALLY_VISIBLE) {
            visibilityState = VisibilityState.PARTIALLY_VISIBLE_HIDDEN;
            updatePosition();
        }

        handler.removeCallbacks(runnable);
        // Callback after 500
        handler.postDelayed(runnable, 500);
    }

    private void notifyListener() {
        if (listener != null) {
            // Only the step id and the two true flags are sent; the link, payload, event type and
            // extras are null.
            listener.onAction(builder.stepId, null, null, null, null, true, true);
        }
    }

    public void updatePosition() {
        if (secondaryView == null) return;
        boolean showPartialVisibility = visibilityState == VisibilityState.PARTIALLY_VISIBLE;
        // Both hidden states slide the container by its full width; the partial state slides it by
        // two thirds of that.
        boolean fullyHidden = visibilityState == VisibilityState.FULLY_HIDDEN || visibilityState == VisibilityState.PARTIALLY_VISIBLE_HIDDEN;
        float newX = 0f;
        boolean flip = false;
        int mainViewGravity = Gravity.END;
        int secondaryViewGravity = Gravity.END | Gravity.CENTER_VERTICAL;

        if (fullyHidden || showPartialVisibility) {
            if (isRightAligned) {
                // Right-aligned content slides right, off the screen edge; left-aligned content
                // slides left by a negative amount.
                newX = container.getWidth();
                mainViewGravity = Gravity.START;
                secondaryViewGravity = Gravity.START | Gravity.CENTER_VERTICAL;
            } else {
                newX = -1 * container.getWidth();
                flip = true;
            }
        } else {
            if (isRightAligned) {
                mainViewGravity = Gravity.START;
                secondaryViewGravity = Gravity.START | Gravity.CENTER_VERTICAL;
                flip = true;
            }
        }
        if (showPartialVisibility) {
            // With a container width of 300, newX becomes 200, so 100 px of the content stays on
            // screen.
            newX /= 1.5f;
        }

        FrameLayout.LayoutParams parentLayoutParams = (FrameLayout.LayoutParams) secondaryView.getLayoutParams();
        // The secondary view is drawn normally when flip is true and mirrored otherwise:
        // right-aligned and fully visible or left-aligned and hidden or partial draw it normally,
        // and the other two cases mirror it.
        if (flip) {
            secondaryView.setScaleX(1.0F);
        } else {
            secondaryView.setScaleX(-1.0F);
        }
        secondaryView.setLayoutParams(parentLayoutParams);

        // With no children there is nothing to re-gravitate or slide, so the method stops before
        // the animation.
        if (container.getChildCount() == 0)
            return;

        View mainView = container.getChildAt(0);
        FrameLayout.LayoutParams mainViewLayoutParams = (FrameLayout.LayoutParams) mainView.getLayoutParams();
        mainViewLayoutParams.gravity = mainViewGravity;

        FrameLayout.LayoutParams secondaryViewLayoutParams = (FrameLayout.LayoutParams) secondaryView.getLayoutParams();
        secondaryViewLayoutParams.gravity = secondaryViewGravity;
        mainView.setLayoutParams(mainViewLayoutParams);
        secondaryView.setLayoutParams(secondaryViewLayoutParams);

        // The target is absolute, so repeated calls animate from wherever the container is to the
        // position for the current state.
        ObjectAnimator animator = ObjectAnimator.ofFloat(container, "translationX", newX);
        animator.setDuration(150);
        animator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) { isAnimating = true; }
            @Override
            public void onAnimationEnd(Animator animator) {
                isAnimating = false;
            }
            @Override public void onAnimationCancel(Animator animator) { }
            @Override public void onAnimationRepeat(Animator animator) { }
        });
        animator.start();
    }

    public void animateDialogX(int startX, int rightX) {
        int posX;
        // A release at or past the screen middle snaps right. With screenWidth 1080, a release at
        // raw x 600 picks endX, and one at 400 picks this.startX.
        if (rightX >= screenWidth/2) {
            isRightAligned = true;
            posX = this.endX;
        } else {
            isRightAligned = false;
            posX = this.startX;
        }

        // The startX parameter shadows the field of the same name; the field is read as
        // this.startX above. The property name "dialogX" makes the animator call setDialogX by
        // reflection, and the update listener also applies each value.
        ObjectAnimator animator = ObjectAnimator.ofInt(this,"dialogX", startX, posX);
        animator.addUpdateListener(this::onAnimationUpdate);
        animator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) { }
            @Override
            public void onAnimationEnd(Animator animator) {
                // After the snap, updatePosition applies the gravity, mirroring and slide for the
                // side that was chosen.
                updatePosition();
            }

            @Override public void onAnimationCancel(Animator animator) { }

            @Override public void onAnimationRepeat(Animator animator) { }
        });
        animator.setDuration(250);
        animator.start();
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        int newVal = (Integer)animation.getAnimatedValue();
        setDialogX(newVal);
    }

    public void setDialogX(int x) {
        // Writes the offset into the window params; setAttributes is needed for the window to
        // move.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.x = x;
        getWindow().setAttributes(layoutParams);
    }

    // Entry points used by the click listeners
    public static void toggleVisibilityOf(FlowDialog dialog) {
        // Static forwarder that gives click listeners access to the private toggle.
        dialog.togglePartialVisibility();
    }

    /**
     * Static forwarder to the private notifyListener, for use by the floater's click listener.
     */
    public static void notifyListenerOf(FlowDialog dialog) {
        dialog.notifyListener();
    }
}
