/*
 * Abstract data-binding base for a pagination row that exposes its progress bar and holds a
 * bindable pagination view model. Subclasses supply setViewModel to store that model.
 */
package app;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.PaginationVM;

public abstract class ChatPaginationBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar progressBar;
  @Bindable
  protected PaginationVM viewModel;

  protected ChatPaginationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  /**
   * The generated subclass decides how the new model reaches the progress bar.
   */
  public abstract void setViewModel(@Nullable PaginationVM viewModel);
}
