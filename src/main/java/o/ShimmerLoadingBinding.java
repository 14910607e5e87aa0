/*
 * Data-binding base for a layout that contains a shimmer view. Subclasses apply the bindable
 * loading flag, which is a Boolean and so can be null.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLoadingBinding extends ViewDataBinding {
 public final ShimmerFrameLayout shimmerLayout;
 @Bindable
 protected Boolean loading;

 protected ShimmerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerFrameLayout shimmerLayout) {
  super(_bindingComponent, _root, _localFieldCount);
  this.shimmerLayout = shimmerLayout;
 }

 public abstract void setLoading(Boolean loading);
}
