/*
 * Binds one chat message row to its ChatMessageVM: message text, timestamp, touch and link
 * listeners, reply preview, reactions and an animated highlight background. Changes to the view
 * model, its highlight ObservableBoolean, its reactions model and the reply binding each set a bit
 * in mDirtyFlags. executeBindings later reads and clears those bits and refreshes only the views
 * tied to them. The reply-preview and reactions layouts are nested bindings; this class passes
 * lifecycle owners, invalidation and pending checks down to them and executes them after its own
 * views. Until setViewModel or setVariable supplies a model, a pass binds null text and null
 * listeners.
 */
package app;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import o.BindingAdaptersKt;
import o.ChatReactionsBinding;
import o.LinkableTextBindingAdapters;
import o.ReplyParentMessageBinding;

public class ChatMessageItemBinding extends ChatMessageItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work, guarded by synchronized (this): 1 view model set or wholly changed,
     * 2 highlight flag, 4 reactions model, 8 reply binding, 16 view model property 48, 32 full
     * invalidation.
     */
    private long mDirtyFlags;
    private final LinearLayout bubbleContainer;
    private final ChatReactionsBinding reactionsBinding;

    static {
        // Seven view slots in all; slot 0 includes the reactions layout at slot 5, and slot 1
        // includes the reply-preview layout at slot 4.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{5}, new int[]{com.app.dream11Pro.R.layout.layout_chat_message_reactions});
        sIncludes.setIncludes(1, new String[]{"layout_reply_parent_message_self_message_view"}, new int[]{4}, new int[]{com.app.dream11Pro.R.layout.layout_reply_parent_message_self_message_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The bubble container is found by id at slot 6, but no field here keeps it.
        sparseIntArray.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 6);
    }

    public ChatMessageItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ChatMessageItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Four local fields are observed: 0 view model, 1 highlight flag, 2 reactions model, 3
        // reply binding. Slots 4, 2 and 3 hold the reply binding, message text and timestamp.
        super(dataBindingComponent, view, 4, (ReplyParentMessageBinding) objArr[4], (LinkableCustomTextView) objArr[2], (CustomTextView) objArr[3]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.bubbleContainer = linearLayout;
        // The tags mapBindings used to locate views are cleared once the views are captured.
        linearLayout.setTag(null);
        ChatReactionsBinding chatMessageReactionsBinding = (ChatReactionsBinding) objArr[5];
        this.reactionsBinding = chatMessageReactionsBinding;
        setContainedBinding(chatMessageReactionsBinding);
        ((ConstraintLayout) objArr[1]).setTag(null);
        setContainedBinding(this.replyParentBinding);
        this.messageText.setTag(null);
        this.timestampText.setTag(null);
        setRootTag(view);
        // Overwrites the -1 set above with the full-invalidation bit, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone is enough because every mask in executeBindings includes it; the nested
            // bindings are invalidated separately.
            this.mDirtyFlags = 32L;
        }
        this.replyParentBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; pending work in either nested binding also counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.replyParentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 6, the view model, is accepted; any other id returns false and changes
        // nothing.
        if (6 != variableId) {
            return false;
        }
        setViewModel((ChatMessageVM) variable);
        return true;
    }

    public void setViewModel(ChatMessageVM viewModel) {
        // Registering under local field 0 routes the model's change notifications to
        // onChangeViewModel and replaces the listener on any earlier model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 makes the next pass rebind text, listeners, highlight and reactions.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the nested bindings' observables follow the same lifecycle.
        this.replyParentBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to updateRegistration: 0 view model, 1 highlight
        // flag, 2 reactions model, 3 reply binding. Each handler sets its dirty bit and returns
        // true only for the change ids it handles.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeReplyParentBinding(fieldId);
                }
                return onChangeReactions(fieldId);
            }
            return onChangeMessageHighlight(fieldId);
        }
        return onChangeViewModel(fieldId);
    }

    private boolean onChangeViewModel(int fieldId) {
        // Field id 0 means all properties changed, so bit 1 drives a full rebind of model views;
        // property 48 sets only bit 16, which reaches the highlight block alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageHighlight(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeReactions(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeReplyParentBinding(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 is tested by none of the masks in executeBindings; the reply binding's own
            // pending work runs through executeBindingsOn at the end.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean isMessageHighLightNeeded;
        int hightlightDrawble;
        long messageHighlightDuration;
        Animator.AnimatorListener animatorListener;
        ObservableBoolean observableBoolean;
        boolean isHighlighted;
        ReplyToMessageVM replyToMessageVM;
        long dirtyFlags;
        String readableTimestamp;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String message;
        IMessageViewTouchListener iMessageViewTouchListener;
        int tagID;
        ChatReactionsVM chatReactionsVM;
        IMessage iMessage;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChatMessageVM chatMessageVM = this.viewModel;
        // 55 covers bits 1, 2, 4, 16 and 32; if none are set, every local keeps its default and
        // only the nested bindings run.
        if ((55 & dirtyFlags) != 0) {
            // 33 is bits 1 and 32: a new or wholly changed model rereads text, timestamp,
            // listeners, tag and reply model.
            if ((dirtyFlags & 33) != 0) {
                if (chatMessageVM != null) {
                    tagID = chatMessageVM.getTagID();
                    replyToMessageVM = chatMessageVM.getParentMessageVM();
                    iMessage = chatMessageVM.getIMessage();
                    iMessageViewTouchListener = chatMessageVM.getViewLongPressListener();
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                } else {
                    tagID = 0;
                    iMessageViewTouchListener = null;
                    onLinkClickListener = null;
                    iMessage = null;
                    replyToMessageVM = null;
                }
                if (iMessage != null) {
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                } else {
                    readableTimestamp = null;
                    message = null;
                }
            } else {
                tagID = 0;
                replyToMessageVM = null;
                readableTimestamp = null;
                message = null;
                iMessageViewTouchListener = null;
                onLinkClickListener = null;
            }
            // 51 is bits 1, 2, 16 and 32. A property 48 change gives flags 16: 16 & 51 is 16, so
            // the highlight is recomputed, while 16 & 33 is 0, so the text stays.
            if ((dirtyFlags & 51) != 0) {
                if (chatMessageVM != null) {
                    isMessageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    observableBoolean = chatMessageVM.isMessageHighlight();
                    hightlightDrawble = chatMessageVM.getHightlightDrawble();
                    messageHighlightDuration = chatMessageVM.getMessageHighlightDuration();
                } else {
                    isMessageHighLightNeeded = false;
                    messageHighlightDuration = 0;
                    animatorListener = null;
                    observableBoolean = null;
                    hightlightDrawble = 0;
                }
                // Registering again on each pass follows the model's current highlight flag and
                // drops the listener on a replaced one; a null flag reads as not highlighted.
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    isHighlighted = observableBoolean.get();
                } else {
                    isHighlighted = false;
                }
            } else {
                isMessageHighLightNeeded = false;
                hightlightDrawble = 0;
                messageHighlightDuration = 0;
                animatorListener = null;
                isHighlighted = false;
            }
            // 37 is bits 1, 4 and 32; a reactions change gives flags 4, which passes only this
            // mask and the reactions update below.
            if ((dirtyFlags & 37) != 0) {
                chatReactionsVM = chatMessageVM != null ? chatMessageVM.getReactions() : null;
                updateRegistration(2, chatReactionsVM);
            } else {
                chatReactionsVM = null;
            }
        } else {
            replyToMessageVM = null;
            readableTimestamp = null;
            message = null;
            iMessageViewTouchListener = null;
            onLinkClickListener = null;
            tagID = 0;
            isMessageHighLightNeeded = false;
            messageHighlightDuration = 0;
            animatorListener = null;
            hightlightDrawble = 0;
            isHighlighted = false;
            chatReactionsVM = null;
        }
        if ((33 & dirtyFlags) != 0) {
            BindingAdaptersKt.setChatMessageViewTouchListener(this.bubbleContainer, iMessageViewTouchListener);
            // tagID comes from the model, so a null model tags the container with 0.
            BindingAdaptersKt.setTagWithId(this.bubbleContainer, chatMessageVM, Integer.valueOf(tagID));
            this.replyParentBinding.setReplyToMessageVM(replyToMessageVM);
            TextViewBindingAdapter.setText(this.messageText, message);
            LinkableTextBindingAdapters.setUrlLinkClickListener(this.messageText, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
        }
        if ((51 & dirtyFlags) != 0) {
            LinearLayout linearLayout = this.bubbleContainer;
            // Animates the background between two color resources using the model's duration,
            // listener, highlight state and drawable; with no model these are zero, null or false.
            BindingAdaptersKt.setBackgroundAnimation(linearLayout, getColorFromResource(linearLayout, 2131099702),
                    getColorFromResource(this.bubbleContainer, 2131100810), messageHighlightDuration, isMessageHighLightNeeded,
                    animatorListener, isHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((dirtyFlags & 37) != 0) {
            this.reactionsBinding.setViewModel(chatReactionsVM);
        }
        // Nested bindings run after this pass has set their inputs, so they show the new reply and
        // reactions models in the same pass.
        executeBindingsOn(this.replyParentBinding);
        executeBindingsOn(this.reactionsBinding);
    }
}
