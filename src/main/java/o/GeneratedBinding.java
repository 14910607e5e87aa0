/*
 * Abstract data binding base for a layout with a CustomTextView and a LinearLayout, holding a
 * bindable string value and passing the binding component, root and local field count to
 * ViewDataBinding.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import com.app.dream11.ui.CustomTextView;

public abstract class GeneratedBinding extends androidx.databinding.ViewDataBinding {
  @androidx.databinding.Bindable
  protected String value;
  protected GeneratedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView customTextView, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTextView = customTextView;
    this.linearLayout = linearLayout;
  }
  public final CustomTextView customTextView;
  public final LinearLayout linearLayout;
}
