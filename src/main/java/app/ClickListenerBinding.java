/*
 * Android data-binding base class holding a bindable click listener; the constructor passes its
 * arguments straight to ViewDataBinding.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickListenerBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener clickListener;

  protected ClickListenerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
