/*
 * Wraps a shimmer layout whose look is held in two mutable builders, one for the shimmer highlight
 * and one for the background shape's corners. Callers change the builders through the Settings and
 * Corners helpers returned by getShimmer and getCorners, then call refresh. Refresh builds a fresh
 * MaterialShapeDrawable as the background and a fresh Shimmer from the builders' current state.
 * Only starting and stopping the animation acts at once; every other change waits in the builders
 * until the next refresh.
 */
package com.garmeza.react.bridge;

import android.content.Context;

import androidx.core.view.ViewCompat;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class NativeShimmerView extends ShimmerFrameLayout {
  private final Shimmer.ColorHighlightBuilder shimmerBuilder;
  private final ShapeAppearanceModel.Builder shapeBuilder;

  public NativeShimmerView(Context context) {
    super(context);
    // Tilt starts at 0 here rather than at the builder's own default; Settings.setTilt can change
    // it later.
    shimmerBuilder = new Shimmer.ColorHighlightBuilder().setTilt(0f);
    ShapeAppearanceModel.Builder shapeAppearanceBuilder =
        new ShapeAppearanceModel().toBuilder();
    shapeBuilder = shapeAppearanceBuilder;
  }

  public final Shimmer.ColorHighlightBuilder getShimmerBuilder() {
    return shimmerBuilder;
  }

  public final ShapeAppearanceModel.Builder getShapeBuilder() {
    return shapeBuilder;
  }

  /**
   * Both objects are built anew on each call, so every builder change made since the last call is
   * picked up together.
   */
  public final void applyBackground() {
    MaterialShapeDrawable materialShape = new MaterialShapeDrawable(shapeBuilder.build());
    ViewCompat.setBackground(this, materialShape);
    setShimmer(shimmerBuilder.build());
  }

  /** Settings the view managers change; each takes effect on the next refresh. */
  public final Settings getShimmer() {
    return settings;
  }

  public final Corners getCorners() {
    return corners;
  }

  public final void refresh() {
    applyBackground();
  }

  /**
   * These initializers run before the constructor body, so the helpers exist as soon as the view
   * is built, even though they are declared after the constructor.
   */
  private final Settings settings = new Settings();
  private final Corners corners = new Corners();

  public final class Settings {
    /** Before attach this only decides whether the shimmer starts on attach; on screen it stops or starts it too. */
    public void setAnimating(boolean animating) {
      shimmerBuilder.setAutoStart(animating);
      if (!animating) {
        stopShimmer();
      } else if (isAttachedToWindow()) {
        startShimmer();
      }
    }

    public void setDirection(int direction) {
      shimmerBuilder.setDirection(direction);
    }

    public void setTilt(float tilt) {
      shimmerBuilder.setTilt(tilt);
    }

    public void setForegroundColor(int color) {
      shimmerBuilder.setHighlightColor(color);
    }

    public void setBackgroundColor(int color) {
      shimmerBuilder.setBaseColor(color);
    }
  }

  public final class Corners {
    public void setRadius(int cornerFamily, int radius) {
      shapeBuilder.setAllCorners(cornerFamily, radius);
    }
  }

}
