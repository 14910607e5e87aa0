/*
 * Binds a reactions view model's count text and count visibility onto one text view, redrawing
 * only the parts whose dirty bits are set. setViewModel and changes to the two observed fields set
 * bits and ask for a rebind. executeBindings takes and clears the bits under the lock, then moves
 * its listeners onto the current fields and pushes their values.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

/**
 * The binding of a message's reactions (layout_chat_message_reactions), written from the message rows that include it
 * and set its view model: the count of reactions, shown from two on. Dirty bits: 0x1 count text, 0x2 count visibility,
 * 0x4 view model, 0x8 full refresh.
 */
public class ChatReactionsBindingImpl extends ChatReactionsBinding {
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x8 at
     * once. It is read and written only while holding this.
     */
    private long mDirtyFlags = -1L;

    public ChatReactionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views: the root at index 0, the recycler at 1 and the count
        // text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ChatReactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: count text (id 0) and count visibility (id
        // 1).
        super(bindingComponent, root, 2, (DreamRecyclerView) bindings[1], (D11TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set, and both masks in executeBindings include 0x8, so
            // both text and visibility are redrawn.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so the view model can only arrive through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(ChatReactionsVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-field changes (fieldId 0) of local fields 0 and 1 count, and false tells the
        // base class that nothing needs rebinding.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared inside the lock, so a change that arrives while binding runs
            // sets fresh bits and causes another pass.
            mDirtyFlags = 0L;
        }
        ChatReactionsVM viewModel = this.viewModel;
        ObservableField<String> countText = viewModel != null ? viewModel.getCountText() : null;
        ObservableField<Boolean> countVisibility = viewModel != null ? viewModel.getCountVisibility() : null;
        // 0xD is 0x1 | 0x4 | 0x8: the text changed, a new view model arrived, or a full refresh is
        // due. For example, dirty 0x2 gives 0x2 & 0xD = 0, so the text is skipped.
        if ((dirtyFlags & 0xDL) != 0L) {
            // updateRegistration moves slot 0's listener onto the current field, so after a new
            // view model the old model's field stops triggering rebinds.
            updateRegistration(0, countText);
            TextViewBindingAdapter.setText(textView, countText != null ? countText.get() : null);
        }
        // 0xE is 0x2 | 0x4 | 0x8. A null view model or field hands null on to the adapter.
        if ((dirtyFlags & 0xEL) != 0L) {
            updateRegistration(1, countVisibility);
            BindingAdaptersKt.setVisibilityFlag(textView, countVisibility != null ? countVisibility.get() : null);
        }
    }
}
