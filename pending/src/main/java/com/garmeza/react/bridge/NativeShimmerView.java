package com.garmeza.react.bridge;

import android.content.Context;

import androidx.core.view.ViewCompat;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class NativeShimmerView extends ShimmerFrameLayout {
  /**
   * Both builders are mutable and exposed through the getters below. Changes made through them
   * take effect only when applyBackground runs.
   */
  private final Shimmer.InstrumentAction shimmerBuilder;
  private final ShapeAppearanceModel.Builder shapeBuilder;

  public NativeShimmerView(Context context) {
    super(context);
    shimmerBuilder = new Shimmer.InstrumentAction().ah$b(0f);
    ShapeAppearanceModel.Builder shapeAppearanceBuilder =
        new ShapeAppearanceModel().toBuilder();
    shapeBuilder = shapeAppearanceBuilder;
  }

  public final Shimmer.InstrumentAction getShimmerBuilder() {
    return shimmerBuilder;
  }

  public final ShapeAppearanceModel.Builder getShapeBuilder() {
    return shapeBuilder;
  }

  public final void applyBackground() {
    // Each call builds a new drawable and shimmer from the builders' current state.
    MaterialShapeDrawable materialShape = new MaterialShapeDrawable(shapeBuilder.build());
    ViewCompat.setBackground(this, materialShape);
    setShimmer(shimmerBuilder.build());
  }

}
