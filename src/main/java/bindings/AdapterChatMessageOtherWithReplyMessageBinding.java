/*
 * Binds a ChatMessageVM to a chat message row that contains an included reply-parent view and an
 * included reactions view. Changes from observables arrive in onFieldChange, which turns each
 * registered slot (0–4) and property id into a bit in dirtyFlags. executeBindings then takes and
 * clears those bits, recomputes only the value groups whose masks they hit, writes the matching
 * views, and flushes both child bindings. A tap on the profile image goes through ClickListener to
 * onClick, which asks the view model's message handler for the sender's profile.
 */
package bindings;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import o.BindingAdaptersKt;
import o.ChatMessageListBinding;
import o.ChatReactionsBinding;
import o.ClickListener;
import o.ImageBindingAdapters;
import o.LinkableTextBindingAdapters;
import o.ReplyParentMessageBinding;

public class AdapterChatMessageOtherWithReplyMessageBinding extends ChatMessageListBinding implements ClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private final View.OnClickListener clickListener;
    // Bit set of pending rebinds; 256 requests a full rebind.
    private long dirtyFlags = -1;
    private final LinearLayout messageBubble;
    private final FrameLayout reactionsContainer;
    private final ChatReactionsBinding reactionsBinding;

    /**
     * Routes a change by the slot it was registered under with updateRegistration: 0 the view
     * model, 2 the highlight flag, 3 the reaction count and 4 the reactions object, with 1 going
     * to onChangeReplyParent. Returning true marks this binding dirty, and any other slot returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeChatMessageVM(fieldId);
        }
        if (localFieldId == 1) {
            return onChangeReplyParent(fieldId);
        }
        if (localFieldId == 2) {
            return onChangeMessageHighlight(fieldId);
        }
        if (localFieldId == 3) {
            return onChangeReactionsCount(fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangeReactions(fieldId);
    }

    static {
        // Eleven view slots in all: inside the view at slot 3 the included layout takes slot 9,
        // and inside slot 5 it takes slot 8, which the private constructor casts to the reactions
        // and reply-parent bindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{9}, new int[]{2131558802});
        includedLayouts.setIncludes(5, new String[]{"layout_reply_parent_message_other_message_view"}, new int[]{8}, new int[]{2131558828});
        viewIdMap = new SparseIntArray();
        // Views found by id rather than by binding tag; layout_message is placed at slot 10.
        viewIdMap.put(R.id.layout_message, 10);
    }

    public AdapterChatMessageOtherWithReplyMessageBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree into the 11-slot array, including child
        // bindings for the two includes, and the private constructor unpacks it.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, includedLayouts, viewIdMap));
    }

    private AdapterChatMessageOtherWithReplyMessageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 5 passed here matches the five observable slots handled in onFieldChange; the casts
        // depend on the slot layout set up in the static block.
        super(dataBindingComponent, view, 5, (ReplyParentMessageBinding) bindings[8], (CircularImageView) bindings[2], (LinearLayout) bindings[3], (LinkableCustomTextView) bindings[7], (CustomTextView) bindings[6], (CustomTextView) bindings[4]);
        // Registering each child as contained routes its rebind requests through this binding.
        setContainedBinding(this.replyParentLayout);
        this.profileImage.setTag(null);
        this.containerLayout.setTag(null);
        this.messageBubble = (LinearLayout) bindings[0];
        this.messageBubble.setTag(null);
        this.reactionsContainer = (FrameLayout) bindings[1];
        this.reactionsContainer.setTag(null);
        this.reactionsBinding = (ChatReactionsBinding) bindings[9];
        setContainedBinding(this.reactionsBinding);
        ((ConstraintLayout) bindings[5]).setTag(null);
        this.messageText.setTag(null);
        this.timestampText.setTag(null);
        this.senderNameText.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        // Called last, after every field is set, so the first executeBindings is a full rebind and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 256 rather than OR-ing is enough, because every mask in executeBindings
        // includes 256, so all groups recompute anyway.
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        this.replyParentLayout.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding or in either child counts.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.replyParentLayout.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 6 is accepted; a value of another type for it fails the cast with
        // ClassCastException.
        if (6 != variableId) {
            return false;
        }
        setChatMessageVM((ChatMessageVM) variable);
        return true;
    }

    public void setChatMessageVM(ChatMessageVM chatMessageVM) {
        // Registers the new view model as slot 0, replacing any earlier registration, so its
        // property changes reach onChangeChatMessageVM.
        updateRegistration(0, chatMessageVM);
        this.chatMessageVM = chatMessageVM;
        synchronized (this) {
            // Bit 1 is in every value mask, so a new view model refreshes all value groups on the
            // next pass.
            this.dirtyFlags |= 1;
        }
        // Property id 6 matches the variable id accepted by setVariable.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.replyParentLayout.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeChatMessageVM(int fieldId) {
        // Property 0 (whole object) sets bit 1 and so reruns every group; 48 sets 32 (highlight,
        // mask 293), 73 sets 64 (picture visibility, mask 321) and 77 sets 128 (sender name, mask
        // 385). Example: a change to 73 gives flags 64, which of the masks only 509 and 321 match,
        // so only profileImage visibility is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 77) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
    }

    private boolean onChangeReplyParent(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Fires when the highlight boolean registered in executeBindings flips; bit 4 falls only in
     * mask 293, so just the background animation reruns.
     */
    private boolean onChangeMessageHighlight(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 appears only in mask 281, so a count change redoes the padding but does not hand the
     * reactions object to the child again.
     */
    private boolean onChangeReactionsCount(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 is caught by mask 281 (padding) and mask 273 (passing the reactions object to the
     * child binding).
     */
    private boolean onChangeReactions(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        boolean showUserTeamName;
        int highlightDrawable;
        ReplyToMessageVM parentMessageVM;
        String profilePicUrl;
        IMessageViewTouchListener longPressListener;
        int tagId;
        int profilePicVisibility;
        boolean messageHighlighted;
        boolean messageHighlightNeeded;
        IChatUser sender;
        String senderName;
        String message;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String readableTimestamp;
        long highlightDuration;
        ChatReactionsVM chatReactionsVM;
        float bottomPadding;
        boolean showProfilePic;
        ObservableField<Integer> reactionCount;
        Animator.AnimatorListener animatorListener;
        long flags;
        synchronized (this) {
            // Copying and zeroing under the lock first means a change arriving mid-binding sets
            // fresh bits and triggers another pass rather than being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM chatMessageVM = this.chatMessageVM;
        // 509 is the union of every write mask below (bits 1, 4, 8, 16, 32, 64, 128, 256), so when
        // it misses, nothing is written and the defaults in the else branch are never used.
        if ((509 & flags) != 0) {
            // These values depend only on the view model object itself, so they recompute just for
            // bit 1 or a full rebind (257); a null view model or message leaves nulls and tag id
            // 0.
            if ((flags & 257) != 0) {
                IMessage iMessage;
                if (chatMessageVM != null) {
                    tagId = chatMessageVM.getTagID();
                    iMessage = chatMessageVM.getIMessage();
                    parentMessageVM = chatMessageVM.getParentMessageVM();
                    longPressListener = chatMessageVM.getViewLongPressListener();
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                } else {
                    iMessage = null;
                    tagId = 0;
                    parentMessageVM = null;
                    longPressListener = null;
                    onLinkClickListener = null;
                }
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderName = iMessage.getSenderName();
                } else {
                    senderName = null;
                    sender = null;
                    message = null;
                    readableTimestamp = null;
                }
                if (sender != null) {
                    profilePicUrl = sender.getProfilePicUrl();
                } else {
                    profilePicUrl = null;
                }
            } else {
                onLinkClickListener = null;
                parentMessageVM = null;
                longPressListener = null;
                readableTimestamp = null;
                senderName = null;
                message = null;
                profilePicUrl = null;
                tagId = 0;
            }
            // Mask 293 adds bit 4 (the highlight observable) and bit 32 (property 48) to 257.
            if ((flags & 293) != 0) {
                ObservableBoolean messageHighlight;
                if (chatMessageVM != null) {
                    messageHighlightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    highlightDrawable = chatMessageVM.getHightlightDrawble();
                    highlightDuration = chatMessageVM.getMessageHighlightDuration();
                } else {
                    messageHighlight = null;
                    highlightDuration = 0;
                    animatorListener = null;
                    highlightDrawable = 0;
                    messageHighlightNeeded = false;
                }
                // Registering the current boolean as slot 2 on each pass follows a replaced
                // observable and makes its toggles reach onChangeMessageHighlight.
                updateRegistration(2, messageHighlight);
                messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
            } else {
                messageHighlighted = false;
                highlightDuration = 0;
                highlightDrawable = 0;
                messageHighlightNeeded = false;
                animatorListener = null;
            }
            if ((flags & 385) != 0 && chatMessageVM != null) {
                showUserTeamName = chatMessageVM.getShowUserTeamName();
            } else {
                showUserTeamName = false;
            }
            long profilePicFlags = flags & 321;
            if (profilePicFlags != 0) {
                if (chatMessageVM != null) {
                    showProfilePic = chatMessageVM.getShowProfilePic();
                } else {
                    showProfilePic = false;
                }
                if (profilePicFlags != 0) {
                    if (showProfilePic) {
                        flags |= 4096;
                    } else {
                        flags |= 2048;
                    }
                }
                // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden picture keeps its space
                // in the row; a null view model hides it.
                profilePicVisibility = showProfilePic ? 0 : 4;
            } else {
                profilePicVisibility = 0;
            }
            long reactionFlags = flags & 281;
            if (reactionFlags != 0) {
                boolean hasReactions;
                int paddingDimen;
                if (chatMessageVM != null) {
                    chatReactionsVM = chatMessageVM.getReactions();
                } else {
                    chatReactionsVM = null;
                }
                // Slots 4 and 3 are registered on the current reactions object and its count, so
                // replacing either or changing the count reruns this group.
                updateRegistration(4, chatReactionsVM);
                if (chatReactionsVM != null) {
                    reactionCount = chatReactionsVM.getCount();
                } else {
                    reactionCount = null;
                }
                updateRegistration(3, reactionCount);
                // safeUnbox turns a null count into 0. Example: a count of 3 picks the first
                // dimension below, while null or 0 picks the second.
                int count = ViewDataBinding.safeUnbox(reactionCount != null ? reactionCount.get() : null);
                if (count > 0) {
                    hasReactions = true;
                } else {
                    hasReactions = false;
                }
                if (reactionFlags != 0) {
                    if (hasReactions) {
                        flags |= 1024;
                    } else {
                        flags |= 512;
                    }
                }
                if (hasReactions) {
                    paddingDimen = 2131165387;
                } else {
                    paddingDimen = 2131165379;
                }
                bottomPadding = this.reactionsContainer.getResources().getDimension(paddingDimen);
            } else {
                bottomPadding = 0.0f;
                chatReactionsVM = null;
            }
        } else {
            chatReactionsVM = null;
            showUserTeamName = false;
            onLinkClickListener = null;
            highlightDrawable = 0;
            parentMessageVM = null;
            messageHighlightNeeded = false;
            bottomPadding = 0.0f;
            profilePicUrl = null;
            animatorListener = null;
            longPressListener = null;
            profilePicVisibility = 0;
            readableTimestamp = null;
            senderName = null;
            message = null;
            highlightDuration = 0;
            messageHighlighted = false;
            tagId = 0;
        }
        // Each write is gated by the mask used to compute its values, so a partial rebind touches
        // only the views whose inputs changed.
        if ((flags & 257) != 0) {
            this.replyParentLayout.setReplyToMessageVM(parentMessageVM);
            // The same default drawable fills both placeholder arguments, and a null URL is passed
            // on unchanged.
            ImageBindingAdapters.loadImageWithPlaceholders(this.profileImage, profilePicUrl, AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            BindingAdaptersKt.setChatMessageViewTouchListener(this.messageBubble, longPressListener);
            BindingAdaptersKt.setTagWithId(this.messageBubble, chatMessageVM, Integer.valueOf(tagId));
            TextViewBindingAdapter.setText(this.messageText, message);
            LinkableTextBindingAdapters.setUrlLinkClickListener(this.messageText, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
        }
        if ((256 & flags) != 0) {
            // The listener never changes, so it is attached only on full rebinds, which the
            // constructor's invalidateAll causes at least once.
            this.profileImage.setOnClickListener(this.clickListener);
        }
        if ((flags & 321) != 0) {
            this.profileImage.setVisibility(profilePicVisibility);
        }
        if ((293 & flags) != 0) {
            LinearLayout linearLayout = this.messageBubble;
            BindingAdaptersKt.setBackgroundAnimation(linearLayout, getColorFromResource(linearLayout, 2131099702), getColorFromResource(this.messageBubble, 2131100810), highlightDuration, messageHighlightNeeded, animatorListener, messageHighlighted, Integer.valueOf(highlightDrawable));
        }
        if ((281 & flags) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.reactionsContainer, bottomPadding);
        }
        if ((flags & 273) != 0) {
            // Bit 8 is absent here: a count change alone alters only the padding, and the child
            // keeps its current view model.
            this.reactionsBinding.setViewModel(chatReactionsVM);
        }
        if ((flags & 385) != 0) {
            // Shows or hides the sender name by showUserTeamName, rewritten for bits 1, 128 or
            // 256.
            BindingAdaptersKt.setVisibilityFlag(this.senderNameText, Boolean.valueOf(showUserTeamName));
        }
        // Children are flushed on every pass, even one with no bits of its own, so their pending
        // changes are applied along with the parent's.
        executeBindingsOn(this.replyParentLayout);
        executeBindingsOn(this.reactionsBinding);
    }

    @Override // o.ClickListener.Callback
    public final void onClick(int sourceId, View view) {
        ChatMessageVM chatMessageVM = this.chatMessageVM;
        if (chatMessageVM != null) {
            IMessageHandler messageHandler = chatMessageVM.getMessageHandler();
            if (messageHandler != null) {
                IMessage iMessage = chatMessageVM.getIMessage();
                if (iMessage != null) {
                    messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }
}
