/*
 * Shows a flow step's content in a floating, draggable dialog window that switches between a small
 * picture-in-picture size and full screen. The constructor reads the step's layout: applyState
 * takes the small size from a VIDEO node's width and aspect ratio, the layout margins become
 * window offsets, and the content view and the expand, collapse and close buttons are built before
 * applyCollapsedLayout places the window by alignX and alignY. Touches on the decor view go to
 * onTouch, which drags the small window and feeds a GestureDetector. Taps, flings and the buttons
 * call animateSize, which animates the window's size and position, flips isExpanded and then
 * applies the full or collapsed layout when it finishes. Back presses, cancels, the close button
 * and taps that carry a click action report to the listener's onAction with the step id.
 */
package internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Arrays;

import o.FlowEvents;
import o.FlowStep;
import o.OverlayNode;
import o.OverlayNode.ClickAction;
import o.OverlayViewFactory;
import o.ValueUtils;
import o.ViewUtils2;
import o.PlotlineResourceIds.Styles;
import so.plotline.insights.FlowViews.FlowMediaView;

public class PipVideoDialog extends Dialog implements View.OnTouchListener {
    public FlowEvents.EventListener2 listener;
    public FrameLayout container;
    public View contentView;
    public ImageView expandButton,  collapseButton,  closeButton;
    public GradientDrawable background;
    /**
     * Collapsed size in pixels, 300 until applyState finds a sized VIDEO node. The animation
     * setters take parameters with the same names, so these fields keep the collapsed size across
     * toggles.
     */
    public float dialogWidth = 300, dialogHeight = 300;
    /**
     * Flipped by animateSize as soon as its animation starts, so the animation's end handler and
     * later touches already see the new state.
     */
    public Boolean isExpanded = false;
    public GestureDetector gestureDetector;
    public FlowMediaView flowMediaView;
    /**
     * Pixel gap above a full-width video centered on the screen, used to push the collapse and
     * close buttons down in the full layout.
     */
    public int vertical_offset = 0;

    public float scale = 1;
    public int lastTouchX;
    public int lastTouchY;
    public int screenHeight;
    public int screenWidth;
    /**
     * Placeholder style used for icon sizes and URLs when applyState finds no VIDEO node with a
     * usable size.
     */
    public OverlayNode.VideoStyle currentState = new OverlayNode.VideoStyle(new org.json.JSONObject());
    public int buttonSize,  buttonMargin,  buttonOffset;
    /**
     * False hides the expand and collapse buttons and makes a tap on the small window send the
     * click action instead of expanding.
     */
    public boolean showButtons = true;
    public FlowStep builder;
    public ClickAction clickAction = null;

    /**
     * Pixel distances from the screen edges for the collapsed window, taken from the layout
     * margins in the order top, end, bottom, start.
     */
    public int topOffset,  endOffset,  bottomOffset,  startOffset;
    public int cornerRadius;

    /**
     * Returns null when any VIDEO node in the step's layout tree has blocksPip set, so callers
     * must handle a null dialog.
     */
    public static PipVideoDialog create(Activity activity, FlowEvents.EventListener2 eventListener2, FlowStep step){

        if(hasVideoState(step.layout))
            return null;

        return new PipVideoDialog(
                activity, eventListener2, step
        );
    }

    public PipVideoDialog(
            Activity activity,
            FlowEvents.EventListener2 eventListener,
            FlowStep step
    ) {

        // FLAG_NOT_FOCUSABLE keeps the window from taking input focus, so key input stays with the
        // activity behind it.
        super(activity, Styles.plotline_pip_transparent);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );

        this.listener = eventListener;
        this.builder = step;

        // Screen size is read only here. applyState, both layouts and animateSize all work from
        // these two values.
        screenHeight = ViewUtils2.getScreenHeight();
        screenWidth = ViewUtils2.getScreenWidth();

        getWindow().setBackgroundDrawable(
                new ColorDrawable(
                        Color.TRANSPARENT
                )
        );

        // Only the first child's click action is used. When both its deepLink and payload are
        // non-empty, the size buttons are hidden and a tap sends the action.
        if (step.layout.children.size() > 0) {
            clickAction = step.layout.children.get(0).clickAction;
            if (! clickAction.deepLink.isEmpty() && ! clickAction.payload.isEmpty())
                showButtons = false;
        }

        // Keeps the layout's corner radius for the window background used in applyCollapsedLayout,
        // then clears the value on the layout itself.
        cornerRadius = step.layout.styleProps.cornerRadius == null ? 0 : step.layout.styleProps.cornerRadius.intValue();
        step.layout.styleProps.cornerRadius = 0.0;
        // Margins are in dp. They are converted to pixel window offsets, then zeroed on the
        // layout, so they take effect only through the window position.
        topOffset = (int) ViewUtils2.dpToPx((float) step.layout.margin[0]);
        endOffset = (int) ViewUtils2.dpToPx((float) step.layout.margin[1]);
        bottomOffset = (int) ViewUtils2.dpToPx((float) step.layout.margin[2]);
        startOffset = (int) ViewUtils2.dpToPx((float) step.layout.margin[3]);
        Arrays.fill(step.layout.margin, 0);

        // A cancel is reported through notifyDismiss, which skips the call if the listener is
        // null.
        setOnCancelListener(
                dialog -> notifyDismiss(
                        eventListener,
                        step
                )
        );

        // Must run before the window size and the button sizes below, because it sets dialogWidth,
        // dialogHeight, vertical_offset and currentState, which they read.
        applyState(step.layout);
        container = new FrameLayout(activity);
        container.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );

        getWindow().setLayout((int) dialogWidth, (int) dialogHeight);
        background = new GradientDrawable();
        background.setColor(Color.TRANSPARENT);

        // The expand and close buttons use iconSize, the collapse button uses collapseIconSize
        // (held in buttonMargin), and iconMargin is the inset. All are converted from dp.
        buttonSize = (int) ViewUtils2.dpToPx((float) currentState.iconSize);
        buttonMargin = (int) ViewUtils2.dpToPx((float) currentState.collapseIconSize);
        buttonOffset = (int) ViewUtils2.dpToPx((float) currentState.iconMargin);
        expandButton = ViewUtils2.createImageView(
                activity,
                currentState.expandUrl,
                buttonSize,
                Gravity.RIGHT | Gravity.TOP,
                buttonOffset,
                buttonOffset,
                0,
                0
        );


        // The top inset adds vertical_offset, so in the full layout the collapse button sits level
        // with the top of the centered video rather than the top of the screen.
        collapseButton = ViewUtils2.createImageView(
                activity,
                currentState.collapseUrl,
                buttonMargin,
                Gravity.RIGHT | Gravity.TOP,
                buttonOffset + vertical_offset,
                buttonOffset,
                0,
                0
        );


        closeButton = ViewUtils2.createImageView(
                activity,
                currentState.closeUrl,
                buttonSize,
                Gravity.LEFT | Gravity.TOP,
                buttonOffset,
                0,
                0,
                buttonOffset
        );

        // contentView is assigned inline, and the media view is then searched for inside it.
        flowMediaView = OverlayViewFactory.findFlowMediaView(
                contentView = OverlayViewFactory.createRootView(
                    activity,
                    builder,
                    eventListener
                )
        );

        // Without a root view, the constructor stops here. No buttons, gesture detector or content
        // view are attached, and no layout is applied.
        if (contentView == null) {
            return;
        }

        container.addView(contentView);

        if (expandButton != null && showButtons) {
            container.addView(expandButton);
            expandButton.setOnClickListener(v -> toggleSizeFromTap());
        }

        if (collapseButton != null && showButtons) {
            container.addView(collapseButton);
            collapseButton.setOnClickListener(v -> toggleSizeFromTouch());
        }

        if (closeButton != null) {
            container.addView(closeButton);
            closeButton.setOnClickListener(v -> notifyDismissForced(eventListener, step));
        }

        // Window elevation is set only on API 22 and above.
        if (Build.VERSION.SDK_INT >= 22) {
            getWindow().setElevation(10);
        }

        // applyCollapsedLayout reads contentView's layout params, which the addView into container
        // supplied, and it uses the background created above.
        setContentView(container);
        applyCollapsedLayout();

        // Slide animation direction follows the horizontal alignment. Any alignX other than START
        // uses right-to-left.
        if (step.layout.alignX.equals("START"))
            getWindow().getAttributes().windowAnimations = Styles.plotline_dialog_animation_left_to_right;
        else
            getWindow().getAttributes().windowAnimations = Styles.plotline_dialog_animation_right_to_left;

        gestureDetector = new GestureDetector(
                activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling only collapses the window. It is ignored while the window is small.
                if (isExpanded) {
                    animateSize();
                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // While the window is small, a confirmed tap expands it when the buttons are
                // shown. Otherwise it sends the first child's click action if there is one. Taps
                // while expanded do nothing.
                if (!isExpanded && showButtons) {
                    animateSize();
                } else if (!isExpanded && clickAction != null) {
                    listener.onAction(
                            builder.stepId,
                            clickAction.deepLink,
                            clickAction.payload,
                            clickAction.eventType,
                            clickAction.extras,
                            true,
                            false
                    );
                }

                return true;
            }
        });
    }

    /**
     * Depth-first search that returns true at the first VIDEO node whose videoStyle has blocksPip
     * set. It returns false for a tree with none.
     */
    public static Boolean hasVideoState(OverlayNode rootState){
        if(rootState.type.equals("VIDEO") && rootState.videoStyle != null && rootState.videoStyle.blocksPip)
            return true;

        for(OverlayNode state: rootState.children)
            if(hasVideoState(state))
                return true;

        return false;
    }


    /**
     * Walks the tree and stops descending at any VIDEO node with a style and non-zero aspect
     * sides, taking its values. Sibling subtrees are still visited, so the last such node found in
     * this order wins. Nodes without a usable size leave the defaults in place.
     */
    public final void applyState(OverlayNode state) {
        if (state == null)
            return;

        if(!state.type.equals("VIDEO") || state.videoStyle == null){
            for (OverlayNode child : state.children)
                applyState(child);
        } else if(state.videoStyle.aspectHeight == 0 || state.videoStyle.aspectWidth == 0) {
            for (OverlayNode child : state.children)
                applyState(child);
        } else {
            int width = (int)ViewUtils2.dpToPx(state.videoStyle.width);
            dialogWidth = width;
            // For example, a width that becomes 400 px with a 4:3 aspect gives a dialogHeight of
            // 400 * 3 / 4 = 300.
            dialogHeight = (width * state.videoStyle.aspectHeight) / state.videoStyle.aspectWidth;
            int newHeight = (screenWidth * state.videoStyle.aspectHeight) / state.videoStyle.aspectWidth;
            // For example, on a 1080 x 2340 screen with 4:3, the full-width video is 1080 * 3 / 4
            // = 810 high, so vertical_offset = (2340 - 810) / 2 = 765.
            vertical_offset = (screenHeight - newHeight)/2;

            currentState = state.videoStyle;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, reports to the listener with the same arguments
        // notifyDismiss uses.
        super.onBackPressed();
        if (listener != null)
            listener.onAction(
                    builder.stepId,
                    null,
                    null,
                    null,
                    null,
                    false,
                    true
            );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every touch on the decor view goes to onTouch. FLAG_NOT_TOUCH_MODAL lets touches outside
        // the window reach the windows behind it.
        getWindow().getDecorView().setOnTouchListener(this);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up clicks the media view's forward button, then still falls through to the
        // default key handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && flowMediaView != null && flowMediaView.forwardButton != null) {
            flowMediaView.forwardButton.callOnClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Pass the touch event to the gesture detector
        if (gestureDetector != null)
            gestureDetector.onTouchEvent(event);
        
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Scale the view back to its original size when the finger is lifted
                if (!isExpanded) {
                    scale = 1.0f;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // Scale the view up when the finger touches it
                if (!isExpanded) {
                    // While the window is small, pressing enlarges the touched view by 5% as
                    // feedback. Lifting the finger at ACTION_UP restores scale 1.
                    scale = 1.05f;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }

                // Store the initial touch coordinates
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                // Each press on the small window resets its size to the collapsed dimensions.
                if (isExpanded == false) {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.width = (int) dialogWidth;
                    params.height = (int) dialogHeight;
                    getWindow().setAttributes(params);
                } else {
                    // While expanded, the coordinates are zeroed, and ACTION_MOVE ignores the
                    // expanded state, so the full-screen window cannot be dragged.
                    lastTouchX = 0;
                    lastTouchY = 0;
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                // Moves the window by the raw finger delta since the last event. For example, a
                // press at (500, 800) followed by a move to (520, 790) shifts params.x by +20 and
                // params.y by -10.
                if (!isExpanded) {
                    // Calculate the movement of the finger
                    int dx = (int) event.getRawX() - lastTouchX;
                    int dy = (int) event.getRawY() - lastTouchY;

                    // Ensure the finger is not just tapping the screen
                    if (Math.abs(dx) > 0 || Math.abs(dy) > 0) {
                        // Update the dialog's x and y positions
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.x += dx;
                        params.y += dy;
                        getWindow().setAttributes(params);
                    }

                    // Update the last touch coordinates
                    lastTouchX = (int) event.getRawX();
                    lastTouchY = (int) event.getRawY();
                }
                break;
        }

        return true;
    }

    // Toggle the dialog size when tapped
    private void toggleSizeFromTap() {
            animateSize();
    }

    /**
     * Update-listener hooks. Each one reads the animator's current Integer value and applies it
     * through the matching setter.
     */
    private void onWidthAnimated(ValueAnimator animation) {
        int width = (int) animation.getAnimatedValue();
        setDialogWidth(width);
    }

    private void onHeightAnimated(ValueAnimator animation) {
        int height = (int) animation.getAnimatedValue();
        setDialogHeight(height);
    }

    private void onXAnimated(ValueAnimator animation) {
        int x = (int) animation.getAnimatedValue();
        setDialogX(x);
    }

    private void onYAnimated(ValueAnimator animation) {
        int y = (int) animation.getAnimatedValue();
        setDialogY(y);
    }

    // Animate the dialog between its collapsed and full screen size and position
    public final void animateSize() {
        // Starts from the window's current attributes, so a collapse also animates from wherever
        // the window is now.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int startWidth = params.width;
        int startHeight = params.height;
        int startX = params.x;
        int startY = params.y;

        // The targets depend on isExpanded before the flip below. Expanding goes to the full
        // screen size at offset 0,0. Collapsing goes to the stored collapsed size, inset 40 px
        // toward the left and bottom edges from the centered position. For example, with
        // screenWidth 1080 and dialogWidth 400, endX = -340 + 40 = -300.
        int endWidth = isExpanded ? (int) dialogWidth : screenWidth;
        int endHeight = isExpanded ? (int) dialogHeight : screenHeight;
        int endX = isExpanded ? (int)(- (screenWidth - dialogWidth) / 2) + 40 : 0;
        int endY = isExpanded ? (int)((screenHeight - dialogHeight) / 2) - 40 : 0;

        // ObjectAnimator finds setDialogWidth, setDialogHeight, setDialogX and setDialogY by these
        // property names, so renaming those setters breaks the animation.
        ObjectAnimator animatorWidth = ObjectAnimator.ofInt(this, "dialogWidth", startWidth, endWidth);
        animatorWidth.addUpdateListener(PipVideoDialog.this::onWidthAnimated);

        ObjectAnimator animatorHeight = ObjectAnimator.ofInt(this, "dialogHeight", startHeight, endHeight);
        animatorHeight.addUpdateListener(PipVideoDialog.this::onHeightAnimated);

        ObjectAnimator animatorX = ObjectAnimator.ofInt(this, "dialogX", startX, endX);
        animatorX.addUpdateListener(PipVideoDialog.this::onXAnimated);

        ObjectAnimator animatorY = ObjectAnimator.ofInt(this, "dialogY", startY, endY);
        animatorY.addUpdateListener(PipVideoDialog.this::onYAnimated);

        AnimatorSet animatorSet = new AnimatorSet();
        // All four properties run together over 50 ms.
        animatorSet.setDuration(50); // Adjust as needed
        animatorSet.playTogether(animatorWidth, animatorHeight, animatorX, animatorY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // isExpanded has already been flipped by this point, so true means the window has
                // just grown. The final layout then replaces the animated end position with the
                // aligned one.
                if (isExpanded) {
                    applyFullLayout();
                } else {
                    applyCollapsedLayout();
                }

                invalidateViews();
            }
        });
        animatorSet.start();
        isExpanded = !isExpanded;
    }

    // Invalidate and request layout of views
    public final void invalidateViews() {
        contentView.invalidate();
        container.invalidate();
        contentView.requestLayout();
        container.requestLayout();
    }

    // Toggle the dialog size
    private void toggleSizeFromTouch() {
        animateSize(); // Animate the dialog size
    }

    // Setters for animated properties
    public void setDialogWidth(int dialogWidth) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = dialogWidth;
        getWindow().setAttributes(params);

        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        contentParams.width = dialogWidth;
        contentView.setLayoutParams(contentParams);
    }

    /**
     * Sets the window height and the content view height together. The stored collapsed height is
     * left as it is.
     */
    public void setDialogHeight(int dialogHeight) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = dialogHeight;
        getWindow().setAttributes(params);

        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        contentParams.height = dialogHeight;
        contentView.setLayoutParams(contentParams);
    }

    public void setDialogX(int dialogX) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = dialogX;
        getWindow().setAttributes(params);
    }

    public void setDialogY(int dialogY) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.y = dialogY;
        getWindow().setAttributes(params);
    }

    /**
     * Restores the small rounded window at the collapsed size and switches the buttons to their
     * collapsed state. This runs from the constructor and after every collapse animation.
     */
    public final void applyCollapsedLayout() {
        getWindow().setLayout((int) dialogWidth, (int) dialogHeight);

        background.setCornerRadius(ViewUtils2.dpToPx(cornerRadius));
        background.setColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(background);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // With NO_GRAVITY, x and y are measured from the centered position. So -(screenWidth -
        // dialogWidth) / 2 puts the window against the left edge. For example, with 1080, 400 and
        // a startOffset of 32, x = -340 + 32 = -308.
        params.gravity = Gravity.NO_GRAVITY;
        
        if (builder.layout.alignX.equals("START"))
            params.x = (int)(- (screenWidth - dialogWidth) / 2) + startOffset;
        else
            params.x = (int)((screenWidth - dialogWidth) / 2) - endOffset;
        
        // Any alignY other than BOTTOM places the window against the top, moved down by topOffset.
        if (builder.layout.alignY.equals("BOTTOM"))
            params.y = (int)((screenHeight - dialogHeight) / 2) - bottomOffset;
        else
            params.y = (int)(- (screenHeight - dialogHeight) / 2) + topOffset;
        
        getWindow().setAttributes(params);
        
        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        contentParams.width = (int) dialogWidth;
        contentParams.height = (int) dialogHeight;
        contentView.setLayoutParams(contentParams);

        if (expandButton != null && showButtons) {
            expandButton.setVisibility(View.VISIBLE);
        }
        if (collapseButton != null && showButtons)
            collapseButton.setVisibility(View.GONE);
        if (closeButton != null) {
            // Returns the close button to buttonSize with the buttonOffset insets it was created
            // with.
            ViewUtils2.setViewLayoutMargins(
                    closeButton,
                    buttonSize,
                    buttonOffset,
                    0,
                    0,
                    buttonOffset
            );
        }

        // Passes the current state to the media view, which is false here in both the constructor
        // and the post-collapse paths.
        if (flowMediaView != null) {
            flowMediaView.setState(isExpanded);
        }
    }
    
    /**
     * Fills the screen with square corners, shows the collapse button instead of the expand
     * button, and passes the expanded state to the media view.
     */
    public final void applyFullLayout() {
        getWindow().setLayout(screenWidth, screenHeight);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = 0;
        params.gravity = Gravity.NO_GRAVITY;
        getWindow().setAttributes(params);
        
        background.setCornerRadius(0);
        // Black unless the layout has a backgroundColor string. Color.parseColor throws
        // IllegalArgumentException if that string cannot be parsed.
        background.setColor(Color.BLACK);

        if (
                ValueUtils.hasText(builder.layout.styleProps.backgroundColor) &&
                builder.layout.styleProps.backgroundColor.length() != 0
        ) {
            background.setColor(
                    Color.parseColor(builder.layout.styleProps.backgroundColor)
            );
        }

        getWindow().setBackgroundDrawable(background);
        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        contentParams.width = screenWidth;
        contentParams.height = screenHeight;

        if (expandButton != null && showButtons) {
            expandButton.setVisibility(View.GONE);
        }
        if (collapseButton != null && showButtons)
            collapseButton.setVisibility(View.VISIBLE);
        if (closeButton != null) {
            // Shrinks the close button to the collapse icon size and moves it down by
            // vertical_offset, so it lines up with the collapse button above the centered video.
            ViewUtils2.setViewLayoutMargins(
                    closeButton,
                    buttonMargin,
                    buttonOffset + vertical_offset,
                    0,
                    0,
                    buttonOffset
            );
        }
        contentView.setLayoutParams(contentParams);

        if (flowMediaView != null) {
            flowMediaView.setState(isExpanded);
        }
    }
        
    /**
     * Reports a dismissal with no action data, and does nothing when the listener is null.
     */
    public static void notifyDismiss(FlowEvents.EventListener2 listener, FlowStep step){
        if(listener != null)
            listener.onAction(
                    step.stepId,
                    null,
                    null,
                    null,
                    null,
                    false,
                    true
            );
    }

    /**
     * Same report as notifyDismiss except that the sixth argument is true. The listener is called
     * without a null check.
     */
    public static void notifyDismissForced(FlowEvents.EventListener2 listener, FlowStep step){
        listener.onAction(
                step.stepId,
                null,
                null,
                null,
                null,
                true,
                true
        );
    }
}
