/*
 * Binds a chat message row from another user with a shared image: it reads a ChatMessageVM and its
 * message, reactions and highlight state, then pushes them into the views and two included child
 * bindings. setChatMessageVM and onFieldChange set bits in dirtyFlags. executeBindings takes and
 * clears those bits under the lock, recomputes only the values whose mask is hit, and updates the
 * matching views. The reply-parent and reactions child bindings receive their view models in the
 * same pass and are executed last. Clicks on the profile picture reach onClick through a
 * ClickListener and ask the message handler for the sender's profile.
 */
package bindings;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import fonts.ChatMessageBinding;

import o.BindingAdapterNamesKt;
import o.BindingAdaptersKt;
import o.ChatReactionsBinding;
import o.ClickListener;
import o.ImageBindingAdapters;
import o.LinkableTextBindingAdapters;
import o.ReplyParentMessageBinding;
import o.ViewBindingAdapters;

public class AdapterChatMessageOtherWithImageBinding extends ChatMessageBinding implements ClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout messageLayout;
    private final FrameLayout frameLayout;
    private final ChatReactionsBinding reactionsBinding;
    private final ReplyParentMessageBinding replyParentBinding;
    private final CustomTextView replyTimeText;
    private final View.OnClickListener profileClickListener;
    /**
     * Bit set of pending updates, guarded by synchronized(this). Bits 0x1 to 0x8 match
     * registration slots 0 to 3 (highlight, reaction count, reactions, chatMessage), 0x10 to 0x80
     * match chatMessage property changes, and 0x100 marks a full invalidation. It starts at -1,
     * but the constructor's invalidateAll overwrites it.
     */
    private long dirtyFlags = -1;

    static {
        // Views 3 and 5 each host one included layout, whose bindings land at indices 12 and 11 of
        // the 13-entry view array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{12}, new int[]{2131558802});
        sIncludes.setIncludes(5, new String[]{"layout_reply_parent_message_other_message_view"}, new int[]{11},
                new int[]{2131558828});
    }

    public AdapterChatMessageOtherWithImageBinding(final DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills the view array that the private constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AdapterChatMessageOtherWithImageBinding(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable registration slots, ids 0 to 3, used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (ChatBubbleLayout) bindings[8]
                , (CircularImageView) bindings[2]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[3]
                , (LinkableCustomTextView) bindings[9]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[4]
        );
        // Clears the tags that mapBindings used to locate views, so those view tags are free for
        // later use.
        this.bubbleLayout.setTag(null);
        this.profilePicView.setTag(null);
        this.shareImageView.setTag(null);
        this.optionsLayout.setTag(null);
        this.messageLayout = (LinearLayout) bindings[0];
        this.messageLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.reactionsBinding = (ChatReactionsBinding) bindings[12];
        // Registers the included binding as a child of this one, so it follows this binding's
        // lifecycle and rebind scheduling.
        setContainedBinding(this.reactionsBinding);
        ((LinearLayout) bindings[5]).setTag(null);
        this.replyParentBinding = (ReplyParentMessageBinding) bindings[11];
        setContainedBinding(this.replyParentBinding);
        this.replyTimeText = (CustomTextView) bindings[7];
        this.replyTimeText.setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        this.senderNameText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id created here, which is why onClick ignores the id.
        this.profileClickListener = new ClickListener(this, 1);
        // Runs after both child bindings are assigned, because invalidateAll calls into them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR: every view-update mask includes 0x100, so earlier
            // bits are covered anyway. The next pass refreshes everything, including the click
            // listener that only 0x100 sets.
            dirtyFlags = 0x100L;
        }
        replyParentBinding.invalidateAll();
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, since executeBindings runs both children at
        // its end.
        if (replyParentBinding.hasPendingBindings()) {
            return true;
        }
        if (reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted and routed to setChatMessageVM; any other id returns
        // false to show it was not applied.
        if (6 == variableId) {
            setChatMessageVM((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChatMessageVM(ChatMessageVM chatMessageVM) {
        // Moves registration slot 3 to the new view model and drops the listener on the previous
        // one, so only the current model's changes reach onChangeChatMessage.
        updateRegistration(3, chatMessageVM);
        this.chatMessage = chatMessageVM;
        synchronized (this) {
            // 0x8 hits every mask that reads chatMessage, so all message-derived views rebind.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.replyParentBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true marks the binding
        // dirty so a rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeMessageHighlight(fieldId);
            case 1:
                return onChangeReactionsCount(fieldId);
            case 2:
                return onChangeReactions(fieldId);
            case 3:
                return onChangeChatMessage(fieldId);
        }
        return false;
    }

    private boolean onChangeMessageHighlight(int fieldId) {
        // fieldId 0 means the whole observable changed, and only that case sets the bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactionsCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactions(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChatMessage(int fieldId) {
        // Besides a whole-object change, four property ids each get their own bit so only the
        // dependent views rebind. For example, id 77 sets 0x40, which only the 0x148 mask reads,
        // so just the sender name visibility updates.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so changes that arrive during binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long messageHighlightDuration = 0;
        boolean showProfilePic = false;
        int profilePicVisibility = 0;
        ChatReactionsVM reactions = null;
        String chatMessageIMessageReadableTimestamp = null;
        boolean chatMessageFileCommentMessageVisibility = false;
        boolean messageHighLightNeeded = false;
        IMessageViewTouchListener chatMessageImageViewLongPressListener = null;
        IChatUser iMessageSender = null;
        boolean observableFieldIsMessageHighlight = false;
        ReplyToMessageVM chatMessageParentMessageVM = null;
        IMessage chatMessageIMessage = null;
        String chatMessageShareImageUrl = null;
        boolean timeTextVisibilityViewGONEViewVISIBLE = false;
        String iMessageSenderProfilePicUrl = null;
        LinkableCustomTextView.OnLinkClickListener chatMessageOnLinkClickListener = null;
        ChatMessageVM chatMessage = this.chatMessage;
        boolean chatMessageShowUserTeamName = false;
        ObservableBoolean observableField = null;
        float frameLayoutPaddingBottom = 0;
        int observableFieldHightlightDrawble = 0;
        String iMessageMessage = null;
        String iMessageSenderName = null;
        int chatMessageTagID = 0;
        Animator.AnimatorListener animatorListener = null;
        IMessageViewTouchListener chatMessageViewLongPressListener = null;
        ObservableField reactionsCount = null;
        boolean messageHasReactions = false;
        // 0x1ff covers every bit that can be set from outside, so values are recomputed only when
        // something is dirty. The view updates below use the same masks and fall back to the
        // defaults above when chatMessage is null.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Runs on 0x8 or 0x100. The nested null checks leave the text and URL values null when
            // the message or its sender is missing.
            if ((dirtyFlags & 0x108L) != 0) {
                if (chatMessage != null) {
                    // read com.app.dream11.chat.interfaces.IMessage
                    chatMessageIMessage = chatMessage.getIMessage();
                    // read chatMessage.imageViewLongPressListener
                    chatMessageImageViewLongPressListener = chatMessage.getImageViewLongPressListener();
                    // read chatMessage.onLinkClickListener
                    chatMessageOnLinkClickListener = chatMessage.getOnLinkClickListener();
                    // read chatMessage.tagID
                    chatMessageTagID = chatMessage.getTagID();
                    // read chatMessage.parentMessageVM
                    chatMessageParentMessageVM = chatMessage.getParentMessageVM();
                    // read chatMessage.viewLongPressListener
                    chatMessageViewLongPressListener = chatMessage.getViewLongPressListener();
                    // read chatMessage.fileCommentMessageVisibility
                    chatMessageFileCommentMessageVisibility = chatMessage.getFileCommentMessageVisibility();
                }


                if (chatMessageIMessage != null) {
                    // read com.app.dream11.chat.interfaces.IMessage.sender
                    iMessageSender = chatMessageIMessage.getSender();
                    // read com.app.dream11.chat.interfaces.IMessage.message
                    iMessageMessage = chatMessageIMessage.getMessage();
                    // read com.app.dream11.chat.interfaces.IMessage.senderName
                    iMessageSenderName = chatMessageIMessage.getSenderName();
                    // read com.app.dream11.chat.interfaces.IMessage.readableTimestamp
                    chatMessageIMessageReadableTimestamp = chatMessageIMessage.getReadableTimestamp();

                    if (iMessageSender != null) {
                        // read com.app.dream11.chat.interfaces.IMessage.sender.profilePicUrl
                        iMessageSenderProfilePicUrl = iMessageSender.getProfilePicUrl();
                    }
                }

                // The reply time text shows exactly when the bubble is hidden: a file comment
                // visibility of true shows bubbleLayout and hides replyTimeText.
                timeTextVisibilityViewGONEViewVISIBLE = !chatMessageFileCommentMessageVisibility;
            }

            // 0x119 adds the highlight observable bit 0x1 and property bit 0x10 to the message and
            // invalidation bits.
            if ((dirtyFlags & 0x119L) != 0) {
                if (chatMessage != null) {
                    // read chatMessage.messageHighlight
                    observableField = chatMessage.isMessageHighlight();
                    observableFieldHightlightDrawble = chatMessage.getHightlightDrawble();
                    messageHighlightDuration = chatMessage.getMessageHighlightDuration();
                    messageHighLightNeeded = chatMessage.isMessageHighLightNeeded();
                    animatorListener = chatMessage.getAnimatorListener();
                }
                // Re-registers slot 0 on the current highlight observable, or clears it when null,
                // so a later toggle reports through onChangeMessageHighlight.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    // read chatMessage.messageHighlight.get()
                    observableFieldIsMessageHighlight = observableField.get();
                }
            }

            if ((dirtyFlags & 0x128L) != 0) {
                if (chatMessage != null) {
                    showProfilePic = chatMessage.getShowProfilePic();
                }
                if ((dirtyFlags & 0x128L) != 0) {
                    if (showProfilePic) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // INVISIBLE rather than GONE keeps the picture's space in the layout when it is
                // hidden.
                profilePicVisibility = showProfilePic ? View.VISIBLE : View.INVISIBLE;
            }

            // 0x10e reacts to the reaction count (0x2), the reactions object (0x4), the message
            // and invalidation.
            if ((dirtyFlags & 0x10eL) != 0) {
                if (chatMessage != null) {
                    // read chatMessage.reactions
                    reactions = chatMessage.getReactions();
                }
                // Both the reactions object and its count observable are registered, so replacing
                // either one or changing the count triggers this block.
                updateRegistration(2, reactions);



                if (reactions != null) {
                    // read chatMessage.reactions.count
                    reactionsCount = reactions.getCount();
                }
                updateRegistration(1, reactionsCount);



                // safeUnbox turns a missing count into 0, so null reactions or a null count give
                // false; a count of 3 gives true.
                messageHasReactions = safeUnbox(reactionsCount != null ? (Integer) reactionsCount.get() : null) > 0;
                if ((dirtyFlags & 0x10e) != 0) {
                    if (messageHasReactions) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // The bottom padding dimension depends only on whether the message has reactions.
                frameLayoutPaddingBottom = frameLayout.getResources().getDimension(messageHasReactions ? 2131165387 : 2131165379);
            }

            if ((dirtyFlags & 0x148L) != 0) {
                if (chatMessage != null) {
                    // read chatMessage.showUserTeamName
                    chatMessageShowUserTeamName = chatMessage.getShowUserTeamName();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (chatMessage != null) {
                    // read chatMessage.shareImageUrl
                    chatMessageShareImageUrl = chatMessage.getShareImageUrl();
                }
            }
        }
        // All views that depend only on the message object are refreshed together here. The
        // reply-parent child gets its view model before it is executed at the end.
        if ((dirtyFlags & 0x108L) != 0) {
            ViewBindingAdapters.setVisible(this.bubbleLayout, chatMessageFileCommentMessageVisibility);
            ImageBindingAdapters.loadImageWithPlaceholders(this.profilePicView, iMessageSenderProfilePicUrl, AppCompatResources.getDrawable(this.profilePicView.getContext(), R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profilePicView.getContext(), R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            BindingAdaptersKt.setChatMessageViewTouchListener(this.optionsLayout, chatMessageImageViewLongPressListener);
            BindingAdaptersKt.setChatMessageViewTouchListener(this.messageLayout, chatMessageViewLongPressListener);
            BindingAdaptersKt.setTagWithId(this.messageLayout, chatMessage, chatMessageTagID);
            this.replyParentBinding.setReplyToMessageVM(chatMessageParentMessageVM);
            TextViewBindingAdapter.setText(this.replyTimeText, chatMessageIMessageReadableTimestamp);
            ViewBindingAdapters.setVisible(this.replyTimeText, timeTextVisibilityViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.messageText, iMessageMessage);
            LinkableTextBindingAdapters.setUrlLinkClickListener(this.messageText, chatMessageOnLinkClickListener);
            TextViewBindingAdapter.setText(this.timeText, chatMessageIMessageReadableTimestamp);
            TextViewBindingAdapter.setText(this.senderNameText, iMessageSenderName);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Only 0x100 attaches the listener, so it is set once per full invalidation rather
            // than on every message change.
            this.profilePicView.setOnClickListener(this.profileClickListener);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            this.profilePicView.setVisibility(profilePicVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The corner radius is 8 dp, converted to pixels for the root's context.
            ImageBindingAdapters.loadImageWithRadius(this.shareImageView, chatMessageShareImageUrl, AppCompatResources.getDrawable(this.shareImageView.getContext(), R.drawable.chat_image_upload_loader), AppCompatResources.getDrawable(this.shareImageView.getContext(), R.drawable.chat_image_upload_loader), BindingAdapterNamesKt.dpToPx(getRoot().getContext(), 8.0F));
        }
        if ((dirtyFlags & 0x119L) != 0) {
            // Receives the two color resources plus the highlight values read in the 0x119 block;
            // with a null message those values are 0, false and null.
            BindingAdaptersKt.setBackgroundAnimation(this.messageLayout, getColorFromResource(this.messageLayout, 2131099702), getColorFromResource(this.messageLayout, 2131100810), messageHighlightDuration, messageHighLightNeeded, animatorListener, observableFieldIsMessageHighlight, observableFieldHightlightDrawble);
        }
        if ((dirtyFlags & 0x10eL) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.frameLayout, frameLayoutPaddingBottom);
        }
        // 0x10c leaves out the count bit: a count change alone updates the padding but does not
        // reset the reactions child's view model.
        if ((dirtyFlags & 0x10cL) != 0) {
            this.reactionsBinding.setViewModel(reactions);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            ViewBindingAdapters.setVisible(this.senderNameText, chatMessageShowUserTeamName);
        }
        // Children run last so they bind with the view models assigned above in this same pass.
        executeBindingsOn(this.replyParentBinding);
        executeBindingsOn(this.reactionsBinding);
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // chatMessage != null
        boolean chatMessageJavaLangObjectNull = false;
        // chatMessage.messageHandler
        IMessageHandler chatMessageMessageHandler = null;
        // chatMessage.messageHandler != null
        boolean chatMessageMessageHandlerJavaLangObjectNull = false;
        // com.app.dream11.chat.interfaces.IMessage != null
        boolean chatMessageIMessageJavaLangObjectNull = false;
        // chatMessage
        ChatMessageVM chatMessage = this.chatMessage;
        // com.app.dream11.chat.interfaces.IMessage
        IMessage chatMessageIMessage = null;
        // com.app.dream11.chat.interfaces.IMessage.senderId
        String chatMessageIMessageSenderId = null;
        // com.app.dream11.chat.interfaces.IMessage.senderTeamName
        String chatMessageIMessageSenderTeamName = null;


        // The handler is called only when the view model, its message handler and its message are
        // all non-null; otherwise the click does nothing.
        chatMessageJavaLangObjectNull = (chatMessage) != (null);
        if (chatMessageJavaLangObjectNull) {


            // read chatMessage.messageHandler
            chatMessageMessageHandler = chatMessage.getMessageHandler();

            chatMessageMessageHandlerJavaLangObjectNull = (chatMessageMessageHandler) != (null);
            if (chatMessageMessageHandlerJavaLangObjectNull) {


                // read com.app.dream11.chat.interfaces.IMessage
                chatMessageIMessage = chatMessage.getIMessage();

                chatMessageIMessageJavaLangObjectNull = (chatMessageIMessage) != (null);
                if (chatMessageIMessageJavaLangObjectNull) {


                    // read com.app.dream11.chat.interfaces.IMessage.senderId
                    chatMessageIMessageSenderId = chatMessageIMessage.getSenderId();
                    // read com.app.dream11.chat.interfaces.IMessage.senderTeamName
                    chatMessageIMessageSenderTeamName = chatMessageIMessage.getSenderTeamName();


                    chatMessageMessageHandler.onUserProfileRequested(chatMessageIMessageSenderId, chatMessageIMessageSenderTeamName);
                }
            }
        }
    }
}
