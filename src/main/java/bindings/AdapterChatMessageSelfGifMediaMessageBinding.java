/*
 * Binds a ChatMessageVM to a self-sent GIF message row: a root LinearLayout, an included GIF
 * player, a timestamp text view and included reactions. Changes are tracked as bits in dirtyFlags:
 * 1 for the highlight observable, 2 for a new view model, 4 for the reactions observable, 8 for
 * view model property 48, and 16 for a full invalidation. executeBindings takes and clears these
 * bits, rereads only the view model values whose mask matches, and applies them. It then runs both
 * child bindings.
 */
package bindings;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

import o.BindingAdaptersKt;
import o.ChatMessageBindingBase;
import o.ChatReactionsBinding;
import o.LayoutGifPlayerBinding;
import o.GifMediaVM;

public class AdapterChatMessageSelfGifMediaMessageBinding extends ChatMessageBindingBase {
    /**
     * Five binding slots: root, inner container, timestamp text, GIF player include and reactions
     * include.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sparseIntArray;
    /**
     * Starts with every bit set, so nothing can be skipped before the first invalidateAll.
     */
    private long dirtyFlags = -1;
    private final LinearLayout actionLayout;
    private final ChatReactionsBinding mboundView01;
    private final LayoutGifPlayerBinding mboundView1;
    private final D11TextView mboundView2;

    static {
        // The reactions layout is included under slot 0 and lands in slot 4. The GIF player is
        // included under slot 1 and lands in slot 3. The int arrays hold their layout resource
        // ids.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{4}, new int[]{2131558802});
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"layout_gif_player"}, new int[]{3}, new int[]{2131558813});
        sparseIntArray = null;
    }

    public AdapterChatMessageSelfGifMediaMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, sparseIntArray));
    }

    private AdapterChatMessageSelfGifMediaMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, ids 0 to 2, which match the cases handled in onFieldChange.
        super(bindingComponent, root, 3);
        this.actionLayout = (LinearLayout) bindings[0];
        this.actionLayout.setTag(null);
        this.mboundView01 = (ChatReactionsBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView1 = (LayoutGifPlayerBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (D11TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, but every mask in executeBindings includes 16, so all groups
            // rebind.
            this.dirtyFlags = 16;
        }
        this.mboundView1.invalidateAll();
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included child also counts, not just this binding's own bits.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        } else if (this.mboundView01.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 is the view model. Any other id returns false so the caller knows it was not
        // applied.
        if (6 == variableId) {
            setViewModel((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatMessageVM viewModel) {
        // Observes the view model as local field 1, so its property changes arrive in
        // onChangeField1.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeField0(fieldId);
            case 1:
                return onChangeField1(fieldId);
            case 2:
                return onChangeField2(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeField0(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeField1(int fieldId) {
        // Field id 0 means the whole object changed, which sets bit 2 like a new view model.
        // Property 48 sets bit 8, which only the highlight mask 27 includes. Any other property is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 48) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    private boolean onChangeField2(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock. Changes that arrive while binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM viewModel = this.viewModel;
        int tagID = 0;
        int highlightDrawable = 0;
        GifMediaVM gifMediaVM = null;
        String readableTimestamp = null;
        ChatReactionsVM reactions = null;
        IMessageViewTouchListener viewLongPressListener = null;
        boolean messageHighLightNeeded = false;
        Animator.AnimatorListener animatorListener = null;
        boolean messageHighlighted = false;
        // Mask 31 covers every bit. For example, if only reactions changed (4), then 4 & 18 and 4
        // & 27 are 0 and 4 & 22 is 4, so only the reactions are reread.
        if ((31 & dirtyFlags) != 0) {
            if ((18 & dirtyFlags) != 0) {
                IMessage iMessage = null;
                if (viewModel != null) {
                    tagID = viewModel.getTagID();
                    iMessage = viewModel.getIMessage();
                    viewLongPressListener = viewModel.getViewLongPressListener();
                    gifMediaVM = viewModel.getGifMediaVM();
                }
                // The timestamp is null when the view model or its message is absent, which clears
                // the text.
                readableTimestamp = iMessage != null ? iMessage.getReadableTimestamp() : null;
            }
            if ((dirtyFlags & 27) != 0) {
                ObservableBoolean messageHighlight = null;
                if (viewModel != null) {
                    messageHighLightNeeded = viewModel.isMessageHighLightNeeded();
                    messageHighlight = viewModel.isMessageHighlight();
                    highlightDrawable = viewModel.getHightlightDrawble();
                    animatorListener = viewModel.getAnimatorListener();
                }
                // Observes the current highlight observable as local field 0, so toggling it sets
                // bit 1 and reruns the highlight group.
                updateRegistration(0, messageHighlight);
                // With no observable, the row is treated as not highlighted.
                messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
            }
            if ((dirtyFlags & 22) != 0) {
                reactions = viewModel != null ? viewModel.getReactions() : null;
                // Observes the reactions object as local field 2, so its changes set bit 4.
                updateRegistration(2, reactions);
            }
        }
        if ((18 & dirtyFlags) != 0) {
            BindingAdaptersKt.setChatMessageViewTouchListener(this.actionLayout, viewLongPressListener);
            BindingAdaptersKt.setTagWithId(this.actionLayout, viewModel, Integer.valueOf(tagID));
            this.mboundView1.setGifMediaVM(gifMediaVM);
            TextViewBindingAdapter.setText(this.mboundView2, readableTimestamp);
        }
        if ((27 & dirtyFlags) != 0) {
            // Runs for bits 1, 2, 8 or 16. It passes two resource colours, the highlight flags,
            // the listener and the drawable id read above.
            BindingAdaptersKt.setBackgroundAnimation(this.actionLayout, getColorFromResource(this.actionLayout, 2131099702), getColorFromResource(this.actionLayout, 2131100810), 5000L, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(highlightDrawable));
        }
        if ((dirtyFlags & 22) != 0) {
            this.mboundView01.setViewModel(reactions);
        }
        // Child bindings execute on every pass, even when none of this binding's own bits were
        // set.
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.mboundView01);
    }
}
