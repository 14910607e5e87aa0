/*
 * Abstract binding base for a layout driven by one bindable String; it only holds the field and
 * forwards construction, leaving setters and view updates to subclasses.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

  /**
   * Null until a subclass assigns it.
   */
  @Bindable
  protected String text;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
