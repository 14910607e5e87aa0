/*
 * Draws one filled circle centred in its padded area and pulses it with a repeating scale-and-fade
 * animation. Its measured size is the circle's diameter, widened by a fixed horizontal gap.
 * createAnimations must run before start, stopAnimation or isAnimationStarted, because all three
 * use the set it builds.
 */
package com.garmeza.design.button.loadingbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import common.Dimensions;

/**
 * Initialise a view which will help us draw a dot on the canvas using
 * {@link Canvas#drawCircle(float, float, float, android.graphics.Paint)} on
 * {@link #onDraw(Canvas) onDraw} callback.
 */
public final class DotView extends View {
  private final Paint paint = new Paint();
  private float radius = 12;
  /**
   * Added only to the measured width, which leaves a gap beside each dot when several sit in a
   * row.
   */
  private final int dotSpacing = Dimensions.dpToPx(4);
  private AnimationSet scaleUpAnimationSet;

  public DotView(final Context context, final float radius, final int dotColor) {
    super(context);
    this.radius = radius;
    setDotColor(dotColor);
  }

  public final void setRadius(final float radius) {
    this.radius = radius;
  }

  private final void setDotColor(final int color) {
    paint.setColor(color);
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    super.onDraw(canvas);

    final int width = getWidth();
    final int height = getHeight();

    // The dot is centred inside the padding: for width 40 with left padding 4 and right padding 8,
    // the centre is 4 + (40 - 12) / 2 = 18.
    final int xPos = getPaddingLeft() + ((width - (getPaddingRight() + getPaddingLeft())) / 2);
    final int yPos = getPaddingTop() + ((height - (getPaddingBottom() + getPaddingTop())) / 2);

    canvas.drawCircle(xPos, yPos, radius, paint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    final int diameter = (int) (radius * 2);
    // This replaces whatever super.onMeasure chose, so the measure specs are ignored.
    setMeasuredDimension(dotSpacing + diameter, diameter);
  }

  public final void createAnimations(final long cycleDuration) {
    final Animation scaleUpAnimation =
        new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, 1, 0.5F, 1, 0.5F);
    scaleUpAnimation.setRepeatCount(-1);
    // Repeat mode 2 reverses each pass, so with the endless repeat count the dot keeps growing and
    // shrinking.
    scaleUpAnimation.setRepeatMode(2);
    final Animation alphaAnimation = new AlphaAnimation(0.3F, 1.0F);
    alphaAnimation.setRepeatCount(-1);
    alphaAnimation.setRepeatMode(2);
    final AnimationSet animationSet = new AnimationSet(true);
    animationSet.addAnimation(scaleUpAnimation);
    animationSet.addAnimation(alphaAnimation);
    animationSet.setDuration(cycleDuration);
    animationSet.setFillAfter(true);
    scaleUpAnimationSet = animationSet;
  }

  public final void start(final long startTime) {
    scaleUpAnimationSet.setStartTime(startTime);
    setAnimation(scaleUpAnimationSet);
  }

  public final void stopAnimation() {
    scaleUpAnimationSet.cancel();
    // Calling reset after cancel returns the set to its unstarted state, so a later start plays it
    // again from the beginning.
    scaleUpAnimationSet.reset();
  }

  public final boolean isAnimationStarted() {
    return scaleUpAnimationSet.hasStarted();
  }
}
