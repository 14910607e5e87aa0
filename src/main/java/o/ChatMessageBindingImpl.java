/*
 * Binds a ChatMessageVM to a message row with an avatar, sender name, timestamp, an included GIF
 * player and an included reactions strip. Local field 0 is the view model, 1 its highlight flag, 2
 * the reaction count and 3 the reactions object. Property ids 48, 73 and 77 on the model mark bits
 * 0x10, 0x20 and 0x40, and 0x80 means a full rebind. executeBindings reads only the groups whose
 * masks overlap the pending bits, applies them, and then flushes both child bindings. A tap on the
 * avatar reaches onClick, which asks the message handler for the sender's profile.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ChatMessageBindingImpl extends ChatMessageBinding implements ClickListener.Callback
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener avatarClickListener;
    /**
     * Bits 0x1 model, 0x2 highlight flag, 0x4 reaction count, 0x8 reactions, 0x10, 0x20 and 0x40
     * model properties, and 0x80 full rebind. Access is guarded by this object's lock.
     */
    private long mDirtyFlags;
    private final FrameLayout bottomFrame;
    private final LayoutGifPlayerBinding gifPlayerBinding;
    private final ChatReactionsBinding reactionsBinding;
    private final LinearLayout messageLayout;
    private final CustomTextView timestamp;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Position 4 includes the GIF player and reactions layouts, whose bindings fill slots 6
        // and 7.
        ChatMessageBindingImpl.sIncludes.setIncludes(4, new String[] { "layout_gif_player", "layout_chat_message_reactions" }, new int[] { 6, 7 }, new int[] { 2131558813, 2131558802 });
        sViewsWithIds = null;
    }
    
    public ChatMessageBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, ChatMessageBindingImpl.sIncludes, ChatMessageBindingImpl.sViewsWithIds));
    }
    
    private ChatMessageBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Four local observable slots. The avatar and senderName come from slots 2 and 3.
        super(dataBindingComponent, view, 4, (CircularImageView)array[2], (CustomTextView)array[3]);
        this.mDirtyFlags = -1L;
        this.avatar.setTag(null);
        (this.messageLayout = (LinearLayout)array[0]).setTag(null);
        (this.bottomFrame = (FrameLayout)array[1]).setTag(null);
        ((LinearLayout)array[4]).setTag(null);
        this.setContainedBinding(this.gifPlayerBinding = (LayoutGifPlayerBinding)array[6]);
        this.setContainedBinding(this.reactionsBinding = (ChatReactionsBinding)array[7]);
        this.timestamp = (CustomTextView)array[5];
        this.timestamp.setTag(null);
        this.senderName.setTag(null);
        this.setRootTag(view);
        // Source id 1. It is attached to the avatar only on a full rebind, and onClick does not
        // inspect the id.
        this.avatarClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, which every mask in executeBindings contains, so every group is
            // recomputed and the click listener is attached.
            this.mDirtyFlags = 128L;
        }
        this.gifPlayerBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.gifPlayerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled;
        // Only variable id 6 is handled, the same id reported by notifyPropertyChanged.
        if (6 == variableId) {
            this.setViewModel((ChatMessageVM)variable);
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    public void setViewModel(final ChatMessageVM viewModel) {
        // Here the view model is local field 0 with dirty bit 0x1, so its own property changes
        // come through onViewModelChanged.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.gifPlayerBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onReactionsChanged(fieldId);
            }
            case 2: {
                return this.onReactionCountChanged(fieldId);
            }
            case 1: {
                return this.onHighlightChanged(fieldId);
            }
            case 0: {
                return this.onViewModelChanged(fieldId);
            }
        }
    }
    
    /**
     * Besides a whole-object change, three property ids each refresh one group. 48 sets 0x10,
     * which feeds the highlight mask 0x93. 73 sets 0x20, which feeds avatar visibility 0xA1. 77
     * sets 0x40, which feeds sender-name visibility 0xC1.
     */
    private boolean onViewModelChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 73) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 77) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * The remaining handlers react only to field id 0 on their observable and return false
     * otherwise.
     */
    private boolean onHighlightChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onReactionCountChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onReactionsChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Flags are copied and cleared under the lock, so changes arriving mid-pass schedule
        // another rebind instead of being dropped.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ChatMessageVM viewModel = this.viewModel;
        String profilePicUrl = null;
        IMessageViewTouchListener viewLongPressListener = null;
        GifMediaVM gifMediaVM = null;
        String readableTimestamp = null;
        String senderNameText = null;
        ChatReactionsVM reactions = null;
        Animator.AnimatorListener animatorListener = null;
        float bottomPadding = 0.0f;
        int avatarVisibility = 0;
        int tagID = 0;
        int hightlightDrawble = 0;
        boolean showUserTeamName = false;
        boolean messageHighLightNeeded = false;
        boolean messageHighlight = false;
        // 0xFF covers all eight bits. With none set, nothing is read and each write below is
        // skipped by its own mask.
        if ((0xFFL & mDirtyFlags) != 0x0L) {
            // Mask 0x81 holds values fixed per message. Sender, timestamp and name stay null when
            // the model or message is missing, and the avatar URL stays null when the sender is.
            if ((mDirtyFlags & 0x81L) != 0x0L) {
                IMessage iMessage = null;
                if (viewModel != null) {
                    tagID = viewModel.getTagID();
                    iMessage = viewModel.getIMessage();
                    viewLongPressListener = viewModel.getViewLongPressListener();
                    gifMediaVM = viewModel.getGifMediaVM();
                }
                IChatUser sender = null;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderNameText = iMessage.getSenderName();
                }
                if (sender != null) {
                    profilePicUrl = sender.getProfilePicUrl();
                }
            }
            // Mask 0x93 is the highlight group, re-read on a model change, a highlight-flag change
            // (0x2), property 48 (0x10) or a full rebind. The field is registered even when null,
            // which drops the previous observer.
            if ((mDirtyFlags & 0x93L) != 0x0L) {
                ObservableBoolean messageHighlightField = null;
                if (viewModel != null) {
                    messageHighLightNeeded = viewModel.isMessageHighLightNeeded();
                    animatorListener = viewModel.getAnimatorListener();
                    messageHighlightField = viewModel.isMessageHighlight();
                    hightlightDrawble = viewModel.getHightlightDrawble();
                }
                this.updateRegistration(1, messageHighlightField);
                if (messageHighlightField != null) {
                    messageHighlight = messageHighlightField.get();
                }
            }
            if ((mDirtyFlags & 0xC1L) != 0x0L && viewModel != null) {
                showUserTeamName = viewModel.getShowUserTeamName();
            }
            // Mask 0xA1 covers avatar visibility. A hidden avatar becomes INVISIBLE rather than
            // GONE, so it still takes its space in the row and the layout does not shift.
            if ((mDirtyFlags & 0xA1L) != 0x0L) {
                boolean showProfilePic = false;
                if (viewModel != null) {
                    showProfilePic = viewModel.getShowProfilePic();
                }
                if ((mDirtyFlags & 0xA1L) != 0x0L) {
                    mDirtyFlags |= showProfilePic ? 2048L : 1024L;
                }
                if (showProfilePic) {
                    avatarVisibility = View.VISIBLE;
                }
                else {
                    avatarVisibility = View.INVISIBLE;
                }
            }
            // Mask 0x8D covers a model change, a count change (0x4), a reactions change (0x8) or a
            // full rebind. Reactions are registered before their count, so a new reactions object
            // also moves the count observer. Example: a count of 3 gives hasReactions true and the
            // first padding resource, while a null or 0 count gives the second.
            if ((mDirtyFlags & 0x8DL) != 0x0L) {
                if (viewModel != null) {
                    reactions = viewModel.getReactions();
                }
                this.updateRegistration(3, reactions);
                ObservableField count;
                if (reactions != null) {
                    count = reactions.getCount();
                }
                else {
                    count = null;
                }
                this.updateRegistration(2, count);
                final Integer reactionCount = count != null ? (Integer)count.get() : null;
                final boolean hasReactions = ViewDataBinding.safeUnbox(reactionCount) > 0;
                if ((mDirtyFlags & 0x8DL) != 0x0L) {
                    mDirtyFlags |= hasReactions ? 512L : 256L;
                }
                bottomPadding = this.bottomFrame.getResources().getDimension(hasReactions ? 2131165387 : 2131165379);
            }
        }
        // Full rebind only, because the listener object never changes.
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            this.avatar.setOnClickListener(this.avatarClickListener);
        }
        if ((mDirtyFlags & 0xA1L) != 0x0L) {
            this.avatar.setVisibility(avatarVisibility);
        }
        if ((mDirtyFlags & 0x81L) != 0x0L) {
            // The same default profile drawable is passed for both drawable arguments; a null URL
            // is handed to the loader as is.
            ImageBindingAdapters.loadImageWithPlaceholders(this.avatar, profilePicUrl, AppCompatResources.getDrawable(this.avatar.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.avatar.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            BindingAdaptersKt.setChatMessageViewTouchListener(this.messageLayout, viewLongPressListener);
            BindingAdaptersKt.setTagWithId(this.messageLayout, viewModel, Integer.valueOf(tagID));
            this.gifPlayerBinding.setGifMediaVM(gifMediaVM);
            TextViewBindingAdapter.setText(this.timestamp, readableTimestamp);
            TextViewBindingAdapter.setText(this.senderName, senderNameText);
        }
        if ((0x93L & mDirtyFlags) != 0x0L) {
            final LinearLayout layout = this.messageLayout;
            // A fixed 5000 duration is used here, while the text message row reads its duration
            // from the model.
            BindingAdaptersKt.setBackgroundAnimation(layout, getColorFromResource(layout, 2131099702), getColorFromResource(this.messageLayout, 2131100810), 5000L, messageHighLightNeeded, animatorListener, messageHighlight, Integer.valueOf(hightlightDrawble));
        }
        if ((0x8DL & mDirtyFlags) != 0x0L) {
            ViewBindingAdapter.setPaddingBottom(this.bottomFrame, bottomPadding);
        }
        // Mask 0x89 leaves out the count bit 0x4. A count change alters only the padding, since
        // the reactions binding already holds that same object.
        if ((0x89L & mDirtyFlags) != 0x0L) {
            this.reactionsBinding.setViewModel(reactions);
        }
        // Sender-name visibility follows the model's showUserTeamName, re-read on property 77
        // (0x40).
        if ((mDirtyFlags & 0xC1L) != 0x0L) {
            BindingAdaptersKt.setVisibilityFlag(this.senderName, Boolean.valueOf(showUserTeamName));
        }
        // Both child bindings are flushed last, so the GIF model and reactions set above take
        // effect in this pass.
        ViewDataBinding.executeBindingsOn(this.gifPlayerBinding);
        ViewDataBinding.executeBindingsOn(this.reactionsBinding);
    }
    
    /**
     * Reads everything at click time. Only when the model, its handler and its message are all
     * present does it request the profile with the sender id and team name from the message.
     */
    @Override
    public final void onClick(final int sourceId, final View view) {
        final ChatMessageVM viewModel = this.viewModel;
        if (viewModel != null) {
            final IMessageHandler messageHandler = viewModel.getMessageHandler();
            if (messageHandler != null) {
                final IMessage iMessage = viewModel.getIMessage();
                if (iMessage != null) {
                    messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }
}
