/*
 * Gives a horizontally scrolling story pager an elastic overscroll: a mostly horizontal drag at an
 * edge the pager cannot scroll past translates the pager itself, and release animates it back.
 * onTouch hands move, up and cancel events to the current state. Idle becomes dragging at an edge,
 * dragging becomes bounce-back on release or pointer change, and bounce-back returns to idle when
 * its animation ends. The drag limit, last move and animation values sit in static fields shared
 * by every instance, and transitions go through setState so the new state's onEnter runs.
 */
package common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewGroupKt;

import com.fentavio.storyly.storylypresenter.StoryGroupPager;

import java.util.Iterator;

public final class BounceBackTouchListener implements View.OnTouchListener {

    /**
     * Deceleration for the coast after release; BounceBackState also doubles it for the coast
     * distance.
     */
    private static final float INITIAL_BOUNCEBACK_RATE = -2.0F;
    /**
     * Divisor for drags moving further past the edge, so the pager moves a third of the finger
     * distance.
     */
    private static final float INITIAL_DRAGGING_FACTOR = 3.0F;
    /**
     * Divisor for drags back toward the edge; 1 lets the pager follow the finger fully.
     */
    private static final float INITIAL_OPPOSITE_FACTOR = 1.0F;
    public final StoryGroupPager recyclerView;
    public IdleState idleState;
    public OnSwipeListener swipeListener;
    public BounceBackState bounceBackState;
    public DraggingState draggingState;
    public SwipeState currentState;
    /**
     * Last drag speed in pixels per millisecond, read by BounceBackState to decide whether to
     * coast first.
     */
    public float velocity;
    /**
     * Raw screen x of the first accepted move of a drag; null between drags.
     */
    public Float downRawX;

    public BounceBackTouchListener(StoryGroupPager recyclerView) {
        this.recyclerView = recyclerView;
        bounceBackState = new BounceBackState(INITIAL_BOUNCEBACK_RATE);
        draggingState = new DraggingState(INITIAL_DRAGGING_FACTOR, INITIAL_OPPOSITE_FACTOR);
        currentState = idleState = new IdleState();
        attachToRecyclerView();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Number action = event == null ? null : event.getAction();

        // Action 2 is ACTION_MOVE; the current state decides whether the move is consumed.
        if(action != null && action.intValue() == 2)
            return currentState.onMove(event);
        else {
            // Actions 3 and 1 are ACTION_CANCEL and ACTION_UP, so a cancelled gesture ends a drag
            // the same way as a release.
            boolean cancelledOrUp = (action != null && action.intValue() == 3) || (action != null && action.intValue() == 1);

            if(cancelledOrUp)
                return currentState.onUp(event);
        }

        // Down events, other actions and a null event are not consumed, so the pager still handles
        // them.
        return false;
    }

    public final void setSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public final void attachToRecyclerView() {
        recyclerView.setOnTouchListener(this);
        // Mode 2 is View.OVER_SCROLL_NEVER, so the pager's own overscroll effect does not draw
        // alongside this translation.
        recyclerView.setOverScrollMode(2);
    }

    public final void setState(SwipeState state) {
        SwipeState previousState = currentState;
        // currentState is set before onEnter so that a transition made from inside onEnter is kept
        // rather than overwritten.
        currentState = state;
        state.onEnter(previousState);
    }

    /**
     * Start translation and width captured when a bounce-back begins, in static fields.
     */
    public static final class AnimationValues {

        public static final AnimationValues INSTANCE = new AnimationValues();
        public static Property<View, Float> translationX;
        public static float startTranslation;
        public static int width;

        static {
            Property<View, Float> translationX = View.TRANSLATION_X;
            AnimationValues.translationX = translationX;
        }

    }

    public final class BounceBackState implements SwipeState, Animator.AnimatorListener {
        public float deceleration;
        public float doubleDeceleration;
        public android.view.animation.Interpolator interpolator;


        public BounceBackState(float deceleration) {
            super();
            this.deceleration = deceleration;
            doubleDeceleration = 2.0F * deceleration;
            interpolator = new DecelerateInterpolator();
        }

        @Override
        public void onEnter(SwipeState fromState) {
            View view = recyclerView;
            AnimationValues.startTranslation = view.getTranslationX();
            AnimationValues.width = view.getWidth();
            float velocity = BounceBackTouchListener.this.velocity;
            Animator animator;

            // Zero velocity, or velocity pointing back toward the limit, animates straight back; a
            // fling away from the limit first coasts.
            if(velocity == 0.0F || (velocity < 0.0F && DragBounds.limitIsMin) || (velocity > 0.0F && !DragBounds.limitIsMin)) {
                animator = bounceBackAnimator(AnimationValues.startTranslation);
            } else {
                // Slow the fling down first, then return to the drag limit.
                float x = -velocity / this.deceleration;

                // A negative velocity yields a negative duration, which is clamped to zero.
                if(x < 0.0F) {
                    x = 0.0F;
                }

                int duration = (int) x;
                // Coast distance is v²/4 with the default rate, added to the start: velocity 4
                // puts the target 4 pixels further.
                x = (-velocity) * velocity / this.doubleDeceleration;
                float target = x + AnimationValues.startTranslation;
                ObjectAnimator slowdownAnim = ObjectAnimator.ofFloat(view, AnimationValues.translationX, target);
                slowdownAnim.setDuration((long) duration);
                slowdownAnim.setInterpolator(this.interpolator);
                ObjectAnimator bounceBackAnim = bounceBackAnimator(target);
                AnimatorSet animatorSet = new AnimatorSet();
                // The bounce-back starts from the coast's end point, and running them in sequence
                // keeps them from driving translationX at once.
                animatorSet.playSequentially(slowdownAnim, bounceBackAnim);
                animator = animatorSet;
            }

            animator.addListener(this);
            animator.start();
        }

        @Override
        public boolean onMove(MotionEvent event) {
            // Moves and releases during the animation are consumed and ignored.
            return true;
        }

        @Override
        public boolean onUp(MotionEvent event) {
            return true;
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            BounceBackTouchListener.this.setState(BounceBackTouchListener.this.idleState);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        public final ObjectAnimator bounceBackAnimator(float from) {
            View view = recyclerView;
            float absFrom = Math.abs(from);
            float speedFactor = absFrom / (float) AnimationValues.width;
            float limit = DragBounds.limit;
            // The animation always ends at the limit recorded when the drag began.
            ObjectAnimator bounceBackAnim = ObjectAnimator.ofFloat(view, AnimationValues.translationX, limit);

            // Duration follows displacement relative to width: 540 of 1080 gives 0.5 × 800 = 400
            // ms, and anything under 200 ms becomes 200.
            int duration = (int) (speedFactor * (float) 800);
            duration = Math.max(duration, 200);

            bounceBackAnim.setDuration((long) duration);
            bounceBackAnim.setInterpolator(this.interpolator);

            return bounceBackAnim;
        }
    }

    public final class DraggingState implements SwipeState {

        public final float oppositeFactor;
        public final float sameDirectionFactor;

        public DraggingState(float sameDirectionFactor, float oppositeFactor) {
            super();
            this.sameDirectionFactor = sameDirectionFactor;
            this.oppositeFactor = oppositeFactor;
        }

        @Override
        public void onEnter(SwipeState fromState) {
        }

        @Override
        public boolean onMove(MotionEvent event) {
            // A first pointer other than the one that started the drag ends it with a bounce-back.
            if(DragBounds.pointerId != event.getPointerId(0)) {
                BounceBackTouchListener.this.setState(BounceBackTouchListener.this.bounceBackState);
                return true;
            } else {
                View view = recyclerView;
                boolean moved = false;

                // Only a move that is more horizontal than vertical is recorded.
                if(event.getHistorySize() != 0) {
                    float currentY = event.getY(0);
                    float prevY = event.getHistoricalY(0, 0);
                    float deltaX = event.getX(0) - event.getHistoricalX(0, 0);

                    // Ties count as horizontal; historical index 0 is the oldest sample, so deltaX
                    // spans the whole batched event.
                    if(!(Math.abs(deltaX) < Math.abs(currentY - prevY))) {
                        MoveInfo.startTranslation = view.getTranslationX();
                        MoveInfo.deltaX = deltaX;
                        MoveInfo.movingRight = deltaX > 0.0F;
                        moved = true;
                    }
                }

                // Both branches return true, so during a drag even a too-vertical move is consumed
                // and leaves the translation as it was.
                if(moved) {
                    // Moving the same way as the move that opened the drag divides by 3, moving
                    // back divides by 1; deltaX 30 outward shifts 10 pixels.
                    float speedFactor = MoveInfo.deltaX / (MoveInfo.movingRight == DragBounds.limitIsMin ? sameDirectionFactor : oppositeFactor);
                    float newTranslation = speedFactor + MoveInfo.startTranslation;

                    if(downRawX == null)
                        downRawX = event.getRawX();
					
					boolean limitIsMin = DragBounds.limitIsMin;
					// Dragging goes on while the move is outward or the result is still beyond the
					// limit; with limitIsMin true, a leftward move landing at or below the limit
					// takes the else branch.
					if ((!limitIsMin || MoveInfo.movingRight || !(newTranslation <= DragBounds.limit)) && (limitIsMin || !MoveInfo.movingRight || !(newTranslation >= DragBounds.limit))) {
						if ((view.getParent() != null)) {
							// Keeps ancestors from intercepting the rest of this gesture while the
							// pager is pulled.
							view.getParent().requestDisallowInterceptTouchEvent(true);
						}
						long dt = event.getEventTime() - event.getHistoricalEventTime(0);
						if (dt > 0L)
							velocity = speedFactor / (float) dt;
						view.setTranslationX(newTranslation);
						float width = (float) (BounceBackTouchListener.this.recyclerView.getMeasuredWidth() - BounceBackTouchListener.this.recyclerView.getPaddingLeft() - BounceBackTouchListener.this.recyclerView.getPaddingRight());

						for (Iterator<View> iterator = ViewGroupKt.getChildren(BounceBackTouchListener.this.recyclerView).iterator(); iterator.hasNext();) {
                            View it = iterator.next();
							// Each child gets its left edge plus the translation over the padded
							// content width: left 540, translation 54, width 1080 gives 0.55.
							PositionEffect.apply(it, ((float) it.getLeft() + newTranslation) / width);
						}
					} else {
						float limit = DragBounds.limit;
						// Pulling back past the limit snaps the pager exactly to it and returns to
						// idle without a bounce animation.
						view.setTranslationX(limit);
						float width = (float) (BounceBackTouchListener.this.recyclerView.getMeasuredWidth() - BounceBackTouchListener.this.recyclerView.getPaddingLeft() - BounceBackTouchListener.this.recyclerView.getPaddingRight());

						for (Iterator<View> iterator = ViewGroupKt.getChildren(BounceBackTouchListener.this.recyclerView).iterator(); iterator.hasNext();) {
							View it = iterator.next();
							PositionEffect.apply(it, ((float) it.getLeft() + limit) / width);
						}
						// Shifts the event so its x equals the limit value.
						event.offsetLocation(limit - event.getX(0), 0.0F);

						BounceBackTouchListener.this.setState(BounceBackTouchListener.this.idleState);
					}
                    return true;
                } else
                    return true;
            }
        }

        @Override
        public boolean onUp(MotionEvent event) {
            Float startX = downRawX;

            // The swipe listener is told of a release only if this drag recorded a start x.
            if(startX != null) {
                OnSwipeListener swipeListener = BounceBackTouchListener.this.swipeListener;
                if(swipeListener != null) {
                    swipeListener.onSwipe(startX.floatValue(), event);
                }
            }

            // Every release or cancel of a drag starts the bounce-back; returning false leaves the
            // event to the pager as well.
            BounceBackTouchListener.this.setState(BounceBackTouchListener.this.bounceBackState);
            BounceBackTouchListener.this.downRawX = null;

            return false;
        }

    }

    public final class IdleState implements SwipeState {

        public final BounceBackTouchListener owner;

        public IdleState() {
            super();
            owner = BounceBackTouchListener.this;
        }

        @Override
        public void onEnter(SwipeState fromState) {
        }

        @Override
        public boolean onMove(MotionEvent event) {
            View view = owner.recyclerView;
            boolean moved = false;

            // Only a move that is more horizontal than vertical is recorded.
            if(event.getHistorySize() != 0) {
                float currentY = event.getY(0);
                float prevY = event.getHistoricalY(0, 0);
                float deltaX = event.getX(0) - event.getHistoricalX(0, 0);

                if(!(Math.abs(deltaX) < Math.abs(currentY - prevY))) {
                    MoveInfo.startTranslation = view.getTranslationX();
                    MoveInfo.deltaX = deltaX;
                    MoveInfo.movingRight = deltaX > 0.0F;
                    moved = true;
                }
            }

            // A drag starts only at an edge: moving right when the pager cannot scroll further
            // left, or left when it cannot scroll further right.
            if (moved
                    && ((!owner.recyclerView.canScrollHorizontally(-1) && MoveInfo.movingRight) || (!owner.recyclerView.canScrollHorizontally(1) && !MoveInfo.movingRight))) {
                DragBounds.pointerId = event.getPointerId(0);
                // The current translation becomes the limit, and the starting direction decides
                // which side of it dragging may go.
                DragBounds.limit = MoveInfo.startTranslation;
                DragBounds.limitIsMin = MoveInfo.movingRight;
                owner.setState(owner.draggingState);
                // The same event goes straight to the dragging state so the first move already
                // translates the pager.
                return owner.draggingState.onMove(event);
            } else
                return false;
        }

        @Override
        public boolean onUp(MotionEvent event) {
            return false;
        }
    }

    /**
     * Last accepted horizontal move, written by the idle and dragging states before they use it.
     */
    public static final class MoveInfo {

        public static boolean movingRight;
        public static float deltaX;
        public static float startTranslation;

    }

    public interface OnSwipeListener {
        void onSwipe(float downRawX, MotionEvent event);
    }

    public interface SwipeState {
        void onEnter(SwipeState fromState);

        boolean onMove(MotionEvent event);

        boolean onUp(MotionEvent event);
    }

    /**
     * Written by IdleState when a drag begins and read by the dragging and bounce-back states.
     */
    public static final class DragBounds {

        public static boolean limitIsMin;
        public static float limit;
        public static int pointerId;

    }

}
