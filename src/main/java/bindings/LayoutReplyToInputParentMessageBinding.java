/*
 * Binds the reply preview's title, message and close listener from two plain fields, with no
 * observed slots. Each of setReplyToMessageVM and setOnCloseClick stores its value and requests a
 * full rebind, and executeBindings writes all three views at once. Changes made inside the view
 * model after it is set don't show until something invalidates the binding.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;

import o.ReplyToMessageBinding;

/**
 * Binding of layout_reply_to_input_parent_message, the reply preview above the input bar (variable 67): the swiped
 * message's sender and text, and the close button. The base's picture and GIF views are in no layout (null).
 */
public class LayoutReplyToInputParentMessageBinding extends ReplyToMessageBinding {
    /**
     * Starts true, so the first executeBindings writes the views even before any variable is set.
     */
    private boolean dirty = true;

    public LayoutReplyToInputParentMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutReplyToInputParentMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root layout, 1 the title, 2 the message and 3 the close icon. The two
        // nulls fill the base's picture and GIF view parameters.
        super(bindingComponent, root, 0, (ImageView) bindings[3], null, null, (CustomTextView) bindings[1],
                (ConstraintLayout) bindings[0], (CustomTextView) bindings[2]);
        rootLayout.setTag(null);
        titleText.setTag(null);
        tvMessage.setTag(null);
        ivClose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setReplyToMessageVM(@Nullable ReplyToMessageVM vm) {
        this.vm = vm;
        invalidateAll();
    }

    @Override
    public void setOnCloseClick(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model has a variable id. The close listener can only be set through
        // setOnCloseClick.
        if (variableId != 67) {
            return false;
        }
        setReplyToMessageVM((ReplyToMessageVM) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are registered (0 slots were passed to super).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            if (!dirty) {
                return;
            }
            dirty = false;
        }
        // A null view model empties both texts.
        titleText.setText(vm == null ? null : vm.getSenderName());
        tvMessage.setText(vm == null ? null : vm.getMessageText());
        // A null listener replaces any earlier listener on the close icon.
        ivClose.setOnClickListener(clickListener);
    }
}
