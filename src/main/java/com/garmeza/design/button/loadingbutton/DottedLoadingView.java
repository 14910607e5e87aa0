package com.garmeza.design.button.loadingbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import common.Dimensions;
import kotlin.ranges.RangesKt;
import common.R;

/**
 * {@link LinearLayout} which will function like a dotted loading view.
 * It contains 3 dot views by default which are drawn on
 * the canvas using {@link DotView}.
 */
public final class DottedLoadingView extends LinearLayout {

  private int dotCount = 3;
  /**
   * Each dot gets 200 ms of the cycle: the constructor sets the cycle to 200 * dotsCount once
   * dotsCount is read, and dot starts stay 200 ms apart.
   */
  private long cycleDuration = 200L * dotCount;
  private long dotDelay = cycleDuration / dotCount;
  private final ArrayList<DotView> dots = new ArrayList<>();
  private boolean shouldRestart;

  public DottedLoadingView(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    setElevation(0);

    final TypedArray attributes = context.getTheme().obtainStyledAttributes(
            attrs, R.styleable.DottedLoadingView, 0, 0);

    try {
      dotCount = RangesKt.coerceAtMost(attributes.getInt(
              R.styleable.DottedLoadingView_dotsCount, 3), 10);
      cycleDuration = 200L * dotCount;
      final int dotsColor = attributes.getColor(R.styleable.DottedLoadingView_dotsColor,
              ContextCompat.getColor(context, R.color.d11_color_bg__positiveMedium));
      // Read as a DotSize ordinal, so it must be 0 or 1, or the values() lookup below throws.
      final int dotSize = attributes.getInt(R.styleable.DottedLoadingView_dotSize,
              DotSize.MEDIUM.getValue());

      setupDots(
              dotsColor,
              DotSize.values()[dotSize]
      );

    } finally {
      attributes.recycle();
    }
  }

  /**
   * Create multiple {@link DotView} which we will be used by this
   * container-Layout to show the dot animations in loading state.
   *
   * @param color dots color
   * @param size  dots size
   */
  private final void setupDots(int color,
                               final DotSize size) {
    // 0 is LinearLayout.HORIZONTAL, so the dots sit in a row.
    setOrientation(0);
    setGravity(Gravity.CENTER);
    setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loading_button_selector));
    int index = 0;
    for (int count = dotCount; index < count; ++index) {
      final Context context = getContext();
      // MEDIUM gives 6 dp dots; any other size gives 4 dp.
      final float radius = Dimensions.dpToPx(size == DotSize.MEDIUM ? 6 : 4);
      final DotView dotView = new DotView(context, radius, color);
      dots.add(dotView);
      addView(dotView);
    }
    // Animations are built only after every dot exists, all with the same cycle length.
    for (DotView dot : dots) {
      dot.createAnimations(cycleDuration);
    }
  }

  /**
   * Schedule dotsAnimation.
   */
  public final void startAnimations() {
    // Animate each dot one by one
    try {
      // Each dot starts one dotDelay after the previous one: with 3 dots, at now, now + 200 and
      // now + 400 ms.
      long startTime = 0;
      for (DotView dot : dots) {
        dot.start(AnimationUtils.currentAnimationTimeMillis() + startTime);
        startTime += dotDelay;
      }
      // Lets a later attach to the window restart the dots.
      shouldRestart = true;
    } catch (Exception e) {

    }

  }

  public final void stopAnimations() {
    try {
      for (DotView dot : dots) {
        dot.stopAnimation();
      }
    } catch (Exception e) {

    }

  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (shouldRestart) {
      startAnimations();
      shouldRestart = false;
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The first dot stands for the whole row. Its state must be read before stopAnimations,
    // because the reset there clears it.
    DotView dotView = CollectionsKt.firstOrNull(dots);
    // An empty row never asks for a restart.
    shouldRestart = dotView != null ? dotView.isAnimationStarted() : false;
    stopAnimations();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (visibility == View.VISIBLE) {
      startAnimations();
    } else {
      stopAnimations();
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    if (hasWindowFocus) {
      startAnimations();
    } else {
      stopAnimations();
    }
  }

  /**
   * Indicates size of dots used in the dotted animation shown in the view.
   */
  public static enum DotSize {
    SMALL(0),
    MEDIUM(1);

    private final int value;

    DotSize(int value) {
      this.value = value;
    }

    public final int getValue() {
      return this.value;
    }
  }
}
