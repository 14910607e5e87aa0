/*
 * Binds a ChatMessageVM to a text message row: profile picture, sender name, timestamp, linkable
 * message text with its link listener, and an included reactions strip. It uses the same dirty-bit
 * scheme as the GIF message row: local field 0 model (0x1), 1 highlight flag (0x2), 2 reaction
 * count (0x4), 3 reactions (0x8), model property ids 48, 73 and 77 as 0x10, 0x20 and 0x40, and
 * 0x80 for a full rebind. Unlike that row, the highlight animation duration comes from the model,
 * and there is no GIF child. Tapping the profile picture requests the sender's profile through the
 * model's handler.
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
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ChatMessageItemBindingImpl extends ChatMessageItemBinding implements ClickListener.Callback
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener profileClickListener;
    /**
     * Access to these bits is guarded by this object's lock. Each mask in executeBindings ORs the
     * bits it depends on with 0x80.
     */
    private long mDirtyFlags;
    private final FrameLayout bottomFrame;
    private final LinearLayout rootContainer;
    private final ChatReactionsBinding reactionsBinding;
    
    static {
        // Nine slots: 0 to 7 are tagged views and the reactions binding, and 8 is a view found by
        // resource id that this class does not keep.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Position 3, the public messageLayout, includes the reactions layout, whose binding fills
        // slot 7.
        ChatMessageItemBindingImpl.sIncludes.setIncludes(3, new String[] { "layout_chat_message_reactions" }, new int[] { 7 }, new int[] { 2131558802 });
        (sViewsWithIds = new SparseIntArray()).put(com.app.dream11Pro.R.id.layout_message, 8);
    }
    
    public ChatMessageItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, ChatMessageItemBindingImpl.sIncludes, ChatMessageItemBindingImpl.sViewsWithIds));
    }
    
    private ChatMessageItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slots 2, 3, 6, 5 and 4 feed profilePic, messageLayout, message, timestamp and senderName
        // respectively.
        super(dataBindingComponent, view, 4, (CircularImageView)array[2], (LinearLayout)array[3], (LinkableCustomTextView)array[6], (CustomTextView)array[5], (CustomTextView)array[4]);
        this.mDirtyFlags = -1L;
        this.profilePic.setTag(null);
        this.messageLayout.setTag(null);
        (this.rootContainer = (LinearLayout)array[0]).setTag(null);
        (this.bottomFrame = (FrameLayout)array[1]).setTag(null);
        this.setContainedBinding(this.reactionsBinding = (ChatReactionsBinding)array[7]);
        this.message.setTag(null);
        this.timestamp.setTag(null);
        this.senderName.setTag(null);
        this.setRootTag(view);
        // Source id 1. It is attached to the profile picture only on a full rebind.
        this.profileClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, present in every mask, so all groups refresh and the click listener is
            // attached.
            this.mDirtyFlags = 128L;
        }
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
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled;
        // Only variable id 6 is handled, matching the id passed to notifyPropertyChanged.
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
     * Example: property 73 sets 0x20, and only the mask 0xA1 contains it, so just the profile
     * picture's visibility is recomputed. 48 likewise drives the highlight group (0x93), and 77
     * the sender-name visibility (0xC1).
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
     * These handlers react only to field id 0 and mark a single bit.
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
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a change during the pass schedules
            // another rebind.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ChatMessageVM viewModel = this.viewModel;
        float bottomPadding = 0.0f;
        String profilePicUrl = null;
        ChatReactionsVM reactions = null;
        long messageHighlightDuration = 0L;
        IMessageViewTouchListener viewLongPressListener = null;
        String messageText = null;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener = null;
        String readableTimestamp = null;
        String senderNameText = null;
        Animator.AnimatorListener animatorListener = null;
        int profilePicVisibility = 0;
        int tagID = 0;
        int hightlightDrawble = 0;
        boolean showUserTeamName = false;
        boolean messageHighLightNeeded = false;
        boolean messageHighlight = false;
        if ((0xFFL & mDirtyFlags) != 0x0L) {
            // Mask 0x81 holds values fixed per message. The message text, timestamp and name stay
            // null when the model or message is missing.
            if ((mDirtyFlags & 0x81L) != 0x0L) {
                IMessage iMessage = null;
                if (viewModel != null) {
                    tagID = viewModel.getTagID();
                    iMessage = viewModel.getIMessage();
                    viewLongPressListener = viewModel.getViewLongPressListener();
                    onLinkClickListener = viewModel.getOnLinkClickListener();
                }
                IChatUser sender = null;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    messageText = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderNameText = iMessage.getSenderName();
                }
                // A missing sender gives a null URL, and the image loader then falls back to its
                // drawables.
                profilePicUrl = sender != null ? sender.getProfilePicUrl() : null;
            }
            // Mask 0x93 is the highlight group. Without a model the duration stays 0 and the
            // highlight is off.
            if ((mDirtyFlags & 0x93L) != 0x0L) {
                ObservableBoolean messageHighlightField = null;
                if (viewModel != null) {
                    messageHighLightNeeded = viewModel.isMessageHighLightNeeded();
                    animatorListener = viewModel.getAnimatorListener();
                    messageHighlightField = viewModel.isMessageHighlight();
                    hightlightDrawble = viewModel.getHightlightDrawble();
                    messageHighlightDuration = viewModel.getMessageHighlightDuration();
                }
                this.updateRegistration(1, messageHighlightField);
                messageHighlight = messageHighlightField != null ? messageHighlightField.get() : false;
            }
            // The flag is read only when 0xC1 overlaps, otherwise it is false. That default is
            // never applied, because the sender-name visibility is written under the same mask.
            showUserTeamName = (mDirtyFlags & 0xC1L) != 0x0L && viewModel != null ? viewModel.getShowUserTeamName() : false;
            if ((mDirtyFlags & 0xA1L) != 0x0L) {
                // Mask 0xA1: a hidden profile picture becomes INVISIBLE rather than GONE, keeping
                // its space so message bubbles stay aligned.
                final boolean showProfilePic = viewModel != null ? viewModel.getShowProfilePic() : false;
                if ((mDirtyFlags & 0xA1L) != 0x0L) {
                    mDirtyFlags |= showProfilePic ? 2048L : 1024L;
                }
                profilePicVisibility = showProfilePic ? View.VISIBLE : View.INVISIBLE;
            }
            // Mask 0x8D: a new reactions object is registered before its count so the count
            // observer follows it. Example: a count of 2 selects the first bottom-padding
            // resource, and a null or 0 count selects the second.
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
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            this.profilePic.setOnClickListener(this.profileClickListener);
        }
        if ((mDirtyFlags & 0xA1L) != 0x0L) {
            this.profilePic.setVisibility(profilePicVisibility);
        }
        if ((mDirtyFlags & 0x81L) != 0x0L) {
            // The same default profile drawable is passed for both drawable arguments.
            ImageBindingAdapters.loadImageWithPlaceholders(this.profilePic, profilePicUrl, AppCompatResources.getDrawable(this.profilePic.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profilePic.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            BindingAdaptersKt.setChatMessageViewTouchListener(this.rootContainer, viewLongPressListener);
            BindingAdaptersKt.setTagWithId(this.rootContainer, viewModel, Integer.valueOf(tagID));
            TextViewBindingAdapter.setText(this.message, messageText);
            // The link listener is set together with the text, so both change only when the model
            // or message changes.
            LinkableTextBindingAdapters.setUrlLinkClickListener(this.message, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timestamp, readableTimestamp);
            TextViewBindingAdapter.setText(this.senderName, senderNameText);
        }
        if ((0x93L & mDirtyFlags) != 0x0L) {
            final LinearLayout layout = this.rootContainer;
            // The duration comes from the model here, so a row without a model animates with
            // duration 0.
            BindingAdaptersKt.setBackgroundAnimation(layout, getColorFromResource(layout, 2131099702), getColorFromResource(this.rootContainer, 2131100810), messageHighlightDuration, messageHighLightNeeded, animatorListener, messageHighlight, Integer.valueOf(hightlightDrawble));
        }
        if ((0x8DL & mDirtyFlags) != 0x0L) {
            ViewBindingAdapter.setPaddingBottom(this.bottomFrame, bottomPadding);
        }
        // Mask 0x89 leaves out the count bit. A count change alters only the padding, since the
        // reactions binding already holds that object.
        if ((0x89L & mDirtyFlags) != 0x0L) {
            this.reactionsBinding.setViewModel(reactions);
        }
        if ((mDirtyFlags & 0xC1L) != 0x0L) {
            BindingAdaptersKt.setVisibilityFlag(this.senderName, Boolean.valueOf(showUserTeamName));
        }
        // The reactions child is flushed last, so the model set above applies in this pass.
        ViewDataBinding.executeBindingsOn(this.reactionsBinding);
    }
    
    /**
     * Reads everything at click time and does nothing unless the model, its handler and its
     * message are all present.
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
