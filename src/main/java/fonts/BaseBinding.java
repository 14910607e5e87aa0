/*
 * Abstract Android data-binding base that exposes a bindable click listener and enabled flag, with
 * the setters left for generated subclasses to implement.
 */
package fonts;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

  @Bindable
  protected View.OnClickListener clickListener;
  @Bindable
  protected Boolean enabled;

  protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setEnabled(Boolean enabled);
}
