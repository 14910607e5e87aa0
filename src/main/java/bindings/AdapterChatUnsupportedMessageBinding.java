/*
 * Binds a ChatMessageVM to a chat row made of a root LinearLayout with an animated highlight
 * background, a timestamp text view and an included reactions layout. Setters and change callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and updates just the views whose masks match. Bit 1 is the view model, 2 its
 * reactions object, 4 a change to field 48 of the view model and 8 a full invalidation. The
 * included reactions binding is invalidated, given the lifecycle owner and executed together with
 * this one.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

import o.BindingAdaptersKt;
import o.ChatReactionsBinding;
import o.ViewDataBindingBase;

public class AdapterChatUnsupportedMessageBinding extends ViewDataBindingBase {
    /**
     * Seven slots, one per view that mapBindings collects; the reactions layout is included into
     * the root at slot 0 and lands in slot 2.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(7);
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES.setIncludes(
                0,
                new String[]{"layout_chat_message_reactions"},
                new int[]{ 2},
                new int[]{2131558802});
        // Views that are looked up by id but never bound; they fill slots 3 to 6 of the mapped
        // array.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.app.dream11Pro.R.id.id, 3);
        VIEW_IDS.put(com.app.dream11Pro.R.id.layout_message, 4);
        VIEW_IDS.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 5);
        VIEW_IDS.put(com.app.dream11Pro.R.id.legend, 6);
    }

    private final ChatReactionsBinding reactionsBinding;
    private final LinearLayout mboundView0;
    private long dirtyFlags;

    public AdapterChatUnsupportedMessageBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills the array as: 0 root layout, 1 timestamp view, 2 included reactions
        // binding, 3 to 6 the ids above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, INCLUDES, VIEW_IDS));
    }
    private AdapterChatUnsupportedMessageBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The 2 is the number of observable local fields: the view model in slot 0 and its
        // reactions in slot 1.
        super(dataBindingComponent, view, 2, (CustomTextView)objects[1]);
        this.dirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)objects[0];
        this.mboundView0.setTag(null);
        this.reactionsBinding = (ChatReactionsBinding)objects[2];
        this.setContainedBinding(this.reactionsBinding);
        this.timestampView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is part of every mask checked in executeBindings, so the next pass refreshes
            // every view.
            this.dirtyFlags = 8L;
        }

        this.reactionsBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Work is pending if either this binding or the included reactions binding has dirty
        // state.
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 89 is handled; any other id returns false so the caller knows it was
        // not taken.
        if (89 == variableId) {
            this.setViewModel((ChatMessageVM)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(ChatMessageVM viewModel) {
        // Registering under local field 0 routes the view model's property changes to
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(89);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }
    private boolean onMessageChanged(int fieldId) {
        if  (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }else if(fieldId == 48){
            synchronized (this){
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionsChanged(int fieldId) {
        // Field 0 of the reactions object sets bit 2, so the next pass passes the reactions to the
        // included binding again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMessageChanged(fieldId);
            case 1:
                return onReactionsChanged(fieldId);
        }
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        boolean isHighlightNeeded = false;
        String readableTimestamp = null;
        long messageHighlightDuration = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // binding sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM viewModel = this.viewModel;
        ChatReactionsVM reactions = null;
        // Example: after setViewModel the flags are 1, which matches 0xb, 0xd and 0x9, so all
        // three blocks run; if only field 48 changed, the flags are 4 and only the 0xd block runs.
        if ((dirtyFlags & 0xf) != 0) {
            if ((dirtyFlags & 0xb) != 0) {
                if (viewModel != null) {
                    reactions = viewModel.getReactions();
                }
                // Reactions are registered as local field 1 even when null, which replaces any
                // observer on the previous reactions object.
                this.updateRegistration(1, reactions);
            }
            if (((dirtyFlags & 0xd) != 0)&&(viewModel!=null)) {
                isHighlightNeeded = viewModel.isMessageHighLightNeeded();
                messageHighlightDuration = viewModel.getMessageHighlightDuration();
            }
            if((dirtyFlags & 0x9) != 0){
                IMessage msg = viewModel != null ? viewModel.getIMessage() : null;
                readableTimestamp = (msg != null) ? msg.getReadableTimestamp() : null;
            }
        }
        if ((dirtyFlags & 0xd) != 0) {
            // With a null view model the highlight flag stays false and the duration 0.
            BindingAdaptersKt.setBackgroundAnimation(this.mboundView0,getColorFromResource(this.mboundView0,2131099702 ),getColorFromResource(this.mboundView0,2131100810) , messageHighlightDuration,isHighlightNeeded,null,false,null);
        }
        if ((dirtyFlags & 0xb) != 0) {
            this.reactionsBinding.setViewModel(reactions);
        }
        if ((dirtyFlags & 0x9) != 0) {
            TextViewBindingAdapter.setText(this.timestampView, readableTimestamp);
        }

        // The included binding runs its own pending work after it has received the reactions
        // above.
        executeBindingsOn(this.reactionsBinding);
    }

}
