/*
 * Binds a ChatMessageVM for a chat message with an image onto a layout holding a bubble, an image,
 * text, two timestamp views and two included layouts (reply preview and reactions). setChatMessage
 * and change callbacks from the view model, its highlight ObservableBoolean and its reactions
 * object set bits in mDirtyFlags. executeBindings later takes and clears those bits and refreshes
 * only the view groups whose bits are set. The included bindings are invalidated, given the
 * lifecycle owner and executed alongside this one.
 */
package bindings;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import o.BindingAdapterNamesKt;
import o.BindingAdaptersKt;
import o.ChatMessageWithImageBindingBase;
import o.ChatReactionsBinding;
import o.ImageBindingAdapters;
import o.LinkableTextBindingAdapters;
import o.ReplyParentMessageBinding;

public class AdapterChatMessageSelfWithImageBinding extends ChatMessageWithImageBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work: 1 is the message variable, 2 the highlight observable, 4 the
     * reactions object, 8, 16 and 32 single view-model properties, and 64 a full invalidate. It
     * starts as -1 (every bit set) until the constructor's invalidateAll replaces it with 64.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final CustomTextView mboundView3;
    private final ChatReactionsBinding reactionsLayout;
    private final ReplyParentMessageBinding replyMessageViewModel;

    /**
     * Receives the views found by mapBindings. Indexes 4, 2, 5 and 6 go to the base class as
     * bubble, image, text and time; 7 and 8 are the included reply and reactions bindings, which
     * setContainedBinding links to this one. The closing invalidateAll makes the first
     * executeBindings fill every view.
     */
    private AdapterChatMessageSelfWithImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ChatBubbleLayout) bindings[4], (ImageView) bindings[2], (LinkableCustomTextView) bindings[5], (CustomTextView) bindings[6]);
        this.messageBubble.setTag(null);
        this.messageImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reactionsLayout = (ChatReactionsBinding) bindings[8];
        setContainedBinding(this.reactionsLayout);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.replyMessageViewModel = (ReplyParentMessageBinding) bindings[7];
        setContainedBinding(this.replyMessageViewModel);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.messageText.setTag(null);
        this.messageTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, because 64 alone satisfies every mask tested
            // in executeBindings.
            this.mDirtyFlags = 64;
        }
        // The included layouts are invalidated too, so a full rebind also refreshes the reply
        // preview and the reactions.
        this.replyMessageViewModel.invalidateAll();
        this.reactionsLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work here or in either included binding counts, so the answer covers the reply and
     * reactions layouts as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.replyMessageViewModel.hasPendingBindings()) {
            return true;
        }
        return this.reactionsLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 6, the chat message, is accepted; any other id returns false and
        // changes nothing.
        if (6 != variableId) {
            return false;
        }
        setChatMessage((ChatMessageVM) variable);
        return true;
    }

    public void setChatMessage(ChatMessageVM chatMessageVM) {
        // Registering under local field id 0 routes the view model's property-change callbacks to
        // case 0 of onFieldChange.
        updateRegistration(0, chatMessageVM);
        this.chatMessageVM = chatMessageVM;
        synchronized (this) {
            // Bit 1 is enough on its own: every group mask in executeBindings includes 1, so a new
            // view model refreshes all the views.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.replyMessageViewModel.setLifecycleOwner(lifecycleOwner);
        this.reactionsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots: 0 is the view model, 1 its highlight
        // observable and 2 its reactions. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChatMessageChanged(fieldId);
            case 1:
                return onMessageHighlightChanged(fieldId);
            case 2:
                return onReactionsChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onChatMessageChanged(int fieldId) {
        // Field id 0 means every property changed, so it sets bit 1 like a new view model. Ids 48,
        // 19 and 70 set bits 8, 16 and 32, which refresh only the highlight, clickability and
        // image groups. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 70) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    private boolean onMessageHighlightChanged(int fieldId) {
        // Only change id 0 is handled. It sets bit 2, which appears only in the highlight mask 75.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onReactionsChanged(int fieldId) {
        // Bit 4 appears only in mask 69, so a reactions change just re-reads the reactions object
        // and rebinds the reactions layout.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives while views
            // are being set adds fresh bits instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatMessageVM chatMessageVM = this.chatMessageVM;
        ChatReactionsVM reactions = null;
        boolean fileExists = false;
        boolean fileCommentMessageVisibility;
        boolean timestampVisibility;
        long messageHighlightDuration;
        IMessageViewTouchListener viewLongPressListener;
        IMessageViewTouchListener imageViewLongPressListener;
        ReplyToMessageVM parentMessageVM;
        String readableTimestamp;
        String message;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String shareImageUrl;
        Animator.AnimatorListener animatorListener;
        int tagID;
        int highlightDrawable;
        boolean messageHighLightNeeded;
        boolean messageHighlighted;
        // 127 covers every bit, and each inner mask is a group's own bit plus 1 and 64. For
        // example, if only the highlight flipped, j is 2: j & 75 is non-zero, so the highlight
        // values are re-read and the background animation is reapplied, while j & 65 is 0 and the
        // texts are left alone.
        if ((j & 127) != 0) {
            if ((j & 65) != 0) {
                IMessage iMessage;
                // A null view model yields null, 0 and false for every value, and the adapters
                // below apply those.
                if (chatMessageVM != null) {
                    tagID = chatMessageVM.getTagID();
                    parentMessageVM = chatMessageVM.getParentMessageVM();
                    iMessage = chatMessageVM.getIMessage();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                    fileCommentMessageVisibility = chatMessageVM.getFileCommentMessageVisibility();
                    imageViewLongPressListener = chatMessageVM.getImageViewLongPressListener();
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                } else {
                    parentMessageVM = null;
                    iMessage = null;
                    viewLongPressListener = null;
                    imageViewLongPressListener = null;
                    onLinkClickListener = null;
                    tagID = 0;
                    fileCommentMessageVisibility = false;
                }
                // mboundView3 is visible exactly when messageBubble is not, and the reverse.
                timestampVisibility = !fileCommentMessageVisibility;
                if (iMessage != null) {
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                } else {
                    readableTimestamp = null;
                    message = null;
                }
            } else {
                parentMessageVM = null;
                readableTimestamp = null;
                viewLongPressListener = null;
                imageViewLongPressListener = null;
                onLinkClickListener = null;
                message = null;
                tagID = 0;
                fileCommentMessageVisibility = false;
                timestampVisibility = false;
            }
            if ((j & 75) != 0) {
                ObservableBoolean messageHighlight;
                if (chatMessageVM != null) {
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    highlightDrawable = chatMessageVM.getHightlightDrawble();
                    messageHighlightDuration = chatMessageVM.getMessageHighlightDuration();
                } else {
                    messageHighlightDuration = 0;
                    messageHighlight = null;
                    animatorListener = null;
                    highlightDrawable = 0;
                    messageHighLightNeeded = false;
                }
                // The observable is re-registered on each pass through this group, so whichever
                // ObservableBoolean the view model now returns is the one observed under local id
                // 1.
                updateRegistration(1, messageHighlight);
                messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
            } else {
                messageHighlightDuration = 0;
                animatorListener = null;
                messageHighlighted = false;
                highlightDrawable = 0;
                messageHighLightNeeded = false;
            }
            // With a null view model, fileExists stays false and the image container becomes
            // non-clickable.
            if ((j & 81) != 0 && chatMessageVM != null) {
                fileExists = chatMessageVM.isFileExits();
            }
            shareImageUrl = (j & 97) != 0 && chatMessageVM != null ? chatMessageVM.getShareImageUrl() : null;
            if ((j & 69) != 0) {
                if (chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                }
                updateRegistration(2, reactions);
            }
        } else {
            messageHighlightDuration = 0;
            viewLongPressListener = null;
            imageViewLongPressListener = null;
            parentMessageVM = null;
            readableTimestamp = null;
            message = null;
            onLinkClickListener = null;
            shareImageUrl = null;
            animatorListener = null;
            tagID = 0;
            highlightDrawable = 0;
            messageHighLightNeeded = false;
            fileCommentMessageVisibility = false;
            timestampVisibility = false;
            messageHighlighted = false;
        }
        if ((j & 65) != 0) {
            BindingAdaptersKt.setVisibilityFlag(this.messageBubble, Boolean.valueOf(fileCommentMessageVisibility));
            BindingAdaptersKt.setChatMessageViewTouchListener(this.mboundView0, viewLongPressListener);
            BindingAdaptersKt.setTagWithId(this.mboundView0, chatMessageVM, Integer.valueOf(tagID));
            BindingAdaptersKt.setChatMessageViewTouchListener(this.mboundView1, imageViewLongPressListener);
            this.replyMessageViewModel.setReplyToMessageVM(parentMessageVM);
            // The same readable timestamp feeds both mboundView3 and messageTime; their visibility
            // is set separately.
            TextViewBindingAdapter.setText(this.mboundView3, readableTimestamp);
            BindingAdaptersKt.setVisibilityFlag(this.mboundView3, Boolean.valueOf(timestampVisibility));
            TextViewBindingAdapter.setText(this.messageText, message);
            LinkableTextBindingAdapters.setUrlLinkClickListener(this.messageText, onLinkClickListener);
            TextViewBindingAdapter.setText(this.messageTime, readableTimestamp);
        }
        if ((j & 97) != 0) {
            // The same loader drawable is passed for both drawable arguments. The corner radius is
            // 8 dp converted to pixels with the root's context.
            ImageBindingAdapters.loadImageWithRadius(this.messageImage, shareImageUrl, AppCompatResources.getDrawable(this.messageImage.getContext(), com.app.dream11Pro.R.drawable.chat_image_upload_loader), AppCompatResources.getDrawable(this.messageImage.getContext(), com.app.dream11Pro.R.drawable.chat_image_upload_loader), BindingAdapterNamesKt.dpToPx(getRoot().getContext(), 8.0f));
        }
        if ((j & 75) != 0) {
            LinearLayout layout = this.mboundView0;
            // The root layout gets two colour resources, the highlight duration, the flags, the
            // listener and the drawable. This reruns when the highlight observable or property 48
            // changes.
            BindingAdaptersKt.setBackgroundAnimation(layout, getColorFromResource(layout, 2131099702), getColorFromResource(this.mboundView0, 2131100810), messageHighlightDuration, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(highlightDrawable));
        }
        if ((j & 69) != 0) {
            this.reactionsLayout.setViewModel(reactions);
        }
        if ((j & 81) != 0) {
            this.mboundView1.setClickable(fileExists);
        }
        // The included bindings execute on every pass, even when none of this binding's own bits
        // were set, so their pending changes are flushed here as well.
        executeBindingsOn(this.replyMessageViewModel);
        executeBindingsOn(this.reactionsLayout);
    }

    static {
        // Nine binding slots. Root slot 0 includes the reactions layout into slot 8, and slot 1
        // includes the reply preview into slot 7, matching the casts in the private constructor.
        // No extra views are looked up by id.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{8}, new int[]{2131558802});
        sIncludes.setIncludes(1, new String[]{"layout_reply_parent_message_self_message_view"}, new int[]{7}, new int[]{2131558829});
        sViewsWithIds = null;
    }

    /**
     * Scans the root for the nine bound views, then hands the array to the private constructor.
     */
    public AdapterChatMessageSelfWithImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
}
