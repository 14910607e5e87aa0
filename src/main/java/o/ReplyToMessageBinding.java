/*
 * Declares the view references a reply-preview binding subclass must pass at construction, plus
 * the two bindable variables that its setters store and apply.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

/**
 * Base binding for the reply preview layout. It holds the views plus the vm and click listener
 * variables, which subclasses apply in setReplyToMessageVM and setOnCloseClick.
 */
public abstract class ReplyToMessageBinding extends ViewDataBinding {

  /**
   * Null until a subclass stores a value through setReplyToMessageVM.
   */
  @Bindable
  protected ReplyToMessageVM vm;

  /**
   * Null until a subclass stores a value through setOnCloseClick.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  public final ImageView ivClose;

  public final Dream11GPHMediaView gphMediaView;

  public final ImageView ivAction;

  public final CustomTextView titleText;

  public final ConstraintLayout rootLayout;

  public final CustomTextView tvMessage;

  /**
   * _localFieldCount is handed straight to ViewDataBinding as the number of observable fields the
   * subclass will register; the views are stored as given, with no null check.
   */
  protected ReplyToMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, Dream11GPHMediaView gphMediaView, ImageView ivAction,
      CustomTextView titleText, ConstraintLayout rootLayout, CustomTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.gphMediaView = gphMediaView;
    this.ivAction = ivAction;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.tvMessage = tvMessage;
  }

  public abstract void setReplyToMessageVM(@Nullable ReplyToMessageVM vm);

  public abstract void setOnCloseClick(@Nullable View.OnClickListener clickListener);
}
