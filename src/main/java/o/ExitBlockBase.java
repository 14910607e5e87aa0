package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Binding of the exit-or-block sheet's layout (bottom_sheet_exit_block_user): its exit and cancel
 * buttons, its root, and the page view model (variable 53).
 */
public abstract class ExitBlockBase extends ViewDataBinding {

  @NonNull
  public final CustomTextView cancelView;

  @NonNull
  public final CustomTextView exitView;

  @NonNull
  public final LinearLayout rootLayout;

  protected ExitOrBlockUserVM vm;

  protected ExitBlockBase(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView cancelView, CustomTextView exitView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.exitView = exitView;
    this.rootLayout = rootLayout;
  }
}
