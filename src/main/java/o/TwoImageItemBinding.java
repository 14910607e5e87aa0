/*
 * Holds a FrameLayout root and two ImageView references supplied by the caller; getRootLayout and
 * getRoot return the same root, the latter satisfying ViewBinding.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class TwoImageItemBinding implements ViewBinding {

  public final FrameLayout rootView;

  public final ImageView imageViewA;

  public final ImageView imageViewB;

  public TwoImageItemBinding(FrameLayout rootLayout, ImageView imageViewA, ImageView imageViewB) {
    this.rootView = rootLayout;
    this.imageViewA = imageViewA;
    this.imageViewB = imageViewB;
  }

  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
