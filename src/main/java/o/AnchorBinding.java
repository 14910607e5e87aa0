/*
 * Abstract data-binding holder for a layout with five text views and one bindable view-model
 * variable. A subclass passes the views in through the constructor, and the public final fields
 * expose them to callers.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

public abstract class AnchorBinding extends ViewDataBinding {

  @Bindable
  protected AnchorViewModel anchorView;

  public final D11TextView textFive;

  public final D11TextView textFour;

  public final D11TextView textOne;

  public final D11TextView textThree;

  public final D11TextView textTwo;

  protected AnchorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      D11TextView textFive, D11TextView textFour, D11TextView textOne, D11TextView textThree,
      D11TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }
}
