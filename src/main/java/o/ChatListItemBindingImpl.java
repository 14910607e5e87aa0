/*
 * Binds a ChatListItemVM to one chat list row: the profile image, group and sender names, last
 * message and its time, typing text, unread badge and count, muted icon, shimmer placeholder and
 * two included band layouts. Twelve local observables, ids 0 to 11, each mark one dirty bit from
 * 0x1 to 0x800 in onFieldChange. Six view-model property ids mark bits 0x1000 to 0x20000, and
 * 0x40000 forces a full rebind. executeBindings snapshots and clears these bits, reads only the
 * values whose masks match, applies them, and then runs both band bindings. A tap on the card goes
 * through ClickListener to onClick, which hands the row's view model to its handler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import bindings.LayoutChatListItemGlBandBinding;
import bindings.LayoutChatListItemH2hBandBinding;
import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ChatListItemBindingImpl extends ChatListItemBinding implements ClickListener.Callback
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once with source id 1. It is attached to the card only on a full rebind, because the
     * object never changes.
     */
    private final View.OnClickListener itemClickListener;
    /**
     * Bits 0x1 to 0x800 are the local observables and 0x1000 to 0x20000 the view-model properties;
     * 0x40000 is the full rebind. Access is guarded by this object's lock.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final LayoutChatListItemGlBandBinding glBandBinding;
    private final View glBandContainer;
    private final View h2hBandContainer;
    private final CardView cardView;
    private final View unreadBadgeView;
    private final LayoutChatListItemH2hBandBinding h2hBandBinding;
    private final FrameLayout bannerFrame;
    
    static {
        // 21 slots: 0 to 17 are tagged views and included bindings, and 18 to 20 are views located
        // by resource id, none of which this class keeps.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Position 4 includes the GL band and H2H band layouts, whose bindings fill slots 16 and
        // 17.
        sIncludes.setIncludes(4, new String[] { "layout_chat_list_item_gl_band", "layout_chat_list_item_h2h_band" }, new int[] { 16, 17 }, new int[] { 2131558799, 2131558800 });
        (sViewsWithIds = new SparseIntArray()).put(2131363236, 18);
        ChatListItemBindingImpl.sViewsWithIds.put(com.alralin.commons.R.id.barrier, 19);
        ChatListItemBindingImpl.sViewsWithIds.put(2131362628, 20);
    }
    
    public ChatListItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 21, ChatListItemBindingImpl.sIncludes, ChatListItemBindingImpl.sViewsWithIds));
    }
    
    private ChatListItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Twelve local observable slots. The nine views handed to the base come from slots 5, 10,
        // 9, 6, 8, 12, 7, 11 and 13, in the base constructor's parameter order.
        super(dataBindingComponent, view, 12, (CircularImageView)array[5], (ImageView)array[10], (D11TextView)array[9], (D11TextView)array[6], (D11TextView)array[8], (D11TextView)array[12], (D11TextView)array[7], (D11TextView)array[11], (ShimmerFrameLayout)array[13]);
        this.mDirtyFlags = -1L;
        this.profileImage.setTag(null);
        this.mutedIcon.setTag(null);
        (this.rootLayout = (LinearLayout)array[0]).setTag(null);
        (this.bannerFrame = (FrameLayout)array[1]).setTag(null);
        // The band containers in slots 14 and 15 are shown and hidden together with the roots of
        // the two included band bindings.
        this.glBandContainer = (View)array[14];
        this.glBandContainer.setTag(null);
        this.h2hBandContainer = (View)array[15];
        this.h2hBandContainer.setTag(null);
        this.unreadBadgeView = (View)array[2];
        this.unreadBadgeView.setTag(null);
        this.cardView = (CardView)array[3];
        this.cardView.setTag(null);
        ((ConstraintLayout)array[4]).setTag(null);
        this.setContainedBinding(this.glBandBinding = (LayoutChatListItemGlBandBinding)array[16]);
        this.setContainedBinding(this.h2hBandBinding = (LayoutChatListItemH2hBandBinding)array[17]);
        this.lastMessage.setTag(null);
        this.groupName.setTag(null);
        this.senderName.setTag(null);
        this.lastMessageTime.setTag(null);
        this.typingText.setTag(null);
        this.unreadCount.setTag(null);
        this.bandShimmer.setTag(null);
        this.setRootTag(view);
        // Source id 1 is the only one created, and onClick does not inspect it.
        this.itemClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 262144 is 0x40000, the bit contained in every mask in executeBindings, so a full
            // rebind touches every view, including the one-time click listener.
            this.mDirtyFlags = 262144L;
        }
        this.glBandBinding.invalidateAll();
        this.h2hBandBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.glBandBinding.hasPendingBindings()) {
            return true;
        }
        if (this.h2hBandBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled;
        // Only variable id 41 is accepted, and it is the same id notifyPropertyChanged reports
        // below.
        if (41 == variableId) {
            this.setViewModel((ChatListItemVM)variable);
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    public void setViewModel(final ChatListItemVM viewModel) {
        // The view model sits on local field 2. Its own property changes arrive through
        // onViewModelChanged, not through a separate registration.
        this.updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.glBandBinding.setLifecycleOwner(lifecycleOwner);
        this.h2hBandBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * Maps each local field id to its handler. The ids match the updateRegistration calls in
     * executeBindings, for example 11 is the animation start offset and 10 the band shimmer flag.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 11: {
                return this.onStartOffsetChanged(fieldId);
            }
            case 10: {
                return this.onShimmerChanged(fieldId);
            }
            case 9: {
                return this.onUnreadTextChanged(fieldId);
            }
            case 8: {
                return this.onH2HBandChanged(fieldId);
            }
            case 7: {
                return this.onGlBandChanged(fieldId);
            }
            case 6: {
                return this.onEventHandlerChanged(fieldId);
            }
            case 5: {
                return this.onTagChanged(fieldId);
            }
            case 4: {
                return this.onTypingTextChanged(fieldId);
            }
            case 3: {
                return this.onAnimationChanged(fieldId);
            }
            case 2: {
                return this.onViewModelChanged(fieldId);
            }
            case 1: {
                return this.onUnreadCountChanged(fieldId);
            }
            case 0: {
                return this.onTypingChanged(fieldId);
            }
        }
    }
    
    /**
     * Every handler except onViewModelChanged follows this pattern: only a whole-object change
     * (field id 0) marks its bit, and any other id returns false and schedules nothing.
     */
    private boolean onTypingChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onUnreadCountChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * This handler also accepts specific property ids, each mapped to its own bit so that only the
     * dependent views update. Example: id 28 sets 0x1000, and only the mask 0x41004 contains that
     * bit, so the change re-sets the groupName text alone.
     */
    private boolean onViewModelChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 28) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Id 42 sets 0x2000, which only the sender-name mask 0x42004 reads.
        if (fieldId == 42) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Id 43 sets 0x4000, which only the last-message-text mask 0x44004 reads.
        if (fieldId == 43) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Id 47 sets 0x8000, which only the message-drawable mask 0x48004 reads.
        if (fieldId == 47) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Id 51 sets 0x10000, which only the muted-icon mask 0x50004 reads.
        if (fieldId == 51) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Id 44 sets 0x20000, which only the last-message-time mask 0x60004 reads.
        if (fieldId == 44) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onAnimationChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onTypingTextChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onTagChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onEventHandlerChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onGlBandChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onH2HBandChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onUnreadTextChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onShimmerChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onStartOffsetChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // The snapshot and clear happen under the lock, so a change during the rest of the
            // pass marks fresh bits and triggers another rebind.
            this.mDirtyFlags = 0L;
        }
        final ChatListItemVM viewModel = this.viewModel;
        float cardElevation = 0.0f;
        long animStartOffsetValue = 0L;
        String coverPic = null;
        String glIxtelinTag = null;
        ChatListUserGLBandVM userGlBandVm = null;
        boolean animationDisabled = false;
        int fadeInAnimation = 0;
        EventTagListener taggedViewEventHandler = null;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> viewAttachedCallbackFun = null;
        AnimationEndListener animListener = null;
        int defaultProfilePic = 0;
        Boolean unreadCountToBeShown = null;
        int lastMessageTimeColor = 0;
        Boolean bandShimmerLoading = null;
        String unreadCountText = null;
        boolean notTyping = false;
        boolean canShowGLBand = false;
        String typingIndicatorText = null;
        boolean canShowH2HBand = false;
        boolean muted = false;
        Integer messageDrawable = null;
        Boolean shouldShowTypingStatus = null;
        String lastMessageText = null;
        boolean shimmerLoading = false;
        String lastMessageTimeText = null;
        String groupNameText = null;
        String lastMessageSenderName = null;
        ChatListH2HBandVM userH2HBandVM = null;
        // 0x7FFFF spans every bit this class marks from outside. With nothing pending, all values
        // keep their defaults and the writes below are skipped by their masks.
        if ((0x7FFFFL & mDirtyFlags) != 0x0L) {
            // Mask 0x40005 covers the typing-status field, the view model or a full rebind. A
            // missing field or null value unboxes to false, so notTyping becomes true and the
            // normal message lines show.
            if ((mDirtyFlags & 0x40005L) != 0x0L) {
                ObservableField shouldShowTypingStatusField;
                if (viewModel != null) {
                    shouldShowTypingStatusField = viewModel.getShouldShowTypingStatus();
                }
                else {
                    shouldShowTypingStatusField = null;
                }
                this.updateRegistration(0, shouldShowTypingStatusField);
                if (shouldShowTypingStatusField != null) {
                    shouldShowTypingStatus = (Boolean)shouldShowTypingStatusField.get();
                }
                notTyping = !ViewDataBinding.safeUnbox(shouldShowTypingStatus);
            }
            // Mask 0x40006 covers the unread-count flag. One flag picks both the time text color
            // and the card elevation; a missing or null flag selects the second resource of each
            // pair.
            if ((mDirtyFlags & 0x40006L) != 0x0L) {
                ObservableField unreadCountToBeShownField;
                if (viewModel != null) {
                    unreadCountToBeShownField = viewModel.isUnreadCountToBeShown();
                }
                else {
                    unreadCountToBeShownField = null;
                }
                this.updateRegistration(1, unreadCountToBeShownField);
                if (unreadCountToBeShownField != null) {
                    unreadCountToBeShown = (Boolean)unreadCountToBeShownField.get();
                }
                final boolean showUnreadCount = ViewDataBinding.safeUnbox(unreadCountToBeShown);
                if ((mDirtyFlags & 0x40006L) != 0x0L) {
                    long extraFlags;
                    if (showUnreadCount) {
                        mDirtyFlags |= 0x100000L;
                        extraFlags = 4194304L;
                    }
                    else {
                        mDirtyFlags |= 0x80000L;
                        extraFlags = 2097152L;
                    }
                    mDirtyFlags |= extraFlags;
                }
                lastMessageTimeColor = getColorFromResource(this.lastMessageTime, showUnreadCount ? 2131099896 : 2131099898);
                cardElevation = this.cardView.getResources().getDimension(showUnreadCount ? 2131165342 : 2131165343);
            }
            // Mask 0x4080C covers the animation flag (0x8), the start-offset field (0x800), the
            // model or a full rebind. Both observables are registered together, so a change to
            // either recomputes both. A missing offset gives 0, and a missing flag disables the
            // animation.
            if ((mDirtyFlags & 0x4080CL) != 0x0L) {
                ObservableBoolean shouldShowAnimation;
                ObservableLong animStartOffset;
                if (viewModel != null) {
                    shouldShowAnimation = viewModel.getShouldShowAnimation();
                    fadeInAnimation = viewModel.getFadeInAnimation();
                    animListener = viewModel.getAnimListener();
                    animStartOffset = viewModel.getAnimStartOffset();
                }
                else {
                    shouldShowAnimation = null;
                    animStartOffset = null;
                }
                this.updateRegistration(3, shouldShowAnimation);
                this.updateRegistration(11, animStartOffset);
                final boolean animating = shouldShowAnimation != null ? shouldShowAnimation.get() : false;
                animStartOffsetValue = animStartOffset != null ? animStartOffset.get() : 0L;
                animationDisabled = !animating;
            }
            // Plain getters like this one have no observer. They are re-read only on a model
            // change, a full rebind or their own property bit, here 0x4000.
            if ((mDirtyFlags & 0x44004L) != 0x0L && viewModel != null) {
                lastMessageText = viewModel.getLastMessageText();
            }
            if ((mDirtyFlags & 0x40014L) != 0x0L) {
                ObservableField typingIndicatorTextField;
                if (viewModel != null) {
                    typingIndicatorTextField = viewModel.getTypingIndicatorText();
                }
                else {
                    typingIndicatorTextField = null;
                }
                this.updateRegistration(4, typingIndicatorTextField);
                if (typingIndicatorTextField != null) {
                    typingIndicatorText = (String)typingIndicatorTextField.get();
                }
            }
            // Mask 0x40064 covers the tag field (0x20), the event-handler field (0x40), the model
            // or a full rebind. Both fields are read and registered together.
            if ((mDirtyFlags & 0x40064L) != 0x0L) {
                ObservableField<String> glIxtelinTagField;
                ObservableField<EventTagListener> taggedViewEventHandlerField;
                if (viewModel != null) {
                    glIxtelinTagField = viewModel.getGlIxtelinTag();
                    taggedViewEventHandlerField = viewModel.getTaggedViewEventHandler();
                }
                else {
                    glIxtelinTagField = null;
                    taggedViewEventHandlerField = null;
                }
                this.updateRegistration(5, glIxtelinTagField);
                this.updateRegistration(6, taggedViewEventHandlerField);
                if (glIxtelinTagField != null) {
                    glIxtelinTag = glIxtelinTagField.get();
                }
                if (taggedViewEventHandlerField != null) {
                    taggedViewEventHandler = taggedViewEventHandlerField.get();
                }
            }
            // Mask 0x40004: these values have no bit of their own and refresh only when the model
            // is replaced or on a full rebind.
            if ((mDirtyFlags & 0x40004L) != 0x0L && viewModel != null) {
                defaultProfilePic = viewModel.getDefaultProfilePic();
                viewAttachedCallbackFun = viewModel.getViewAttachedCallbackFun();
                canShowGLBand = viewModel.getCanShowGLBand();
                coverPic = viewModel.getCoverPic();
                canShowH2HBand = viewModel.getCanShowH2HBand();
            }
            if ((mDirtyFlags & 0x50004L) != 0x0L && viewModel != null) {
                muted = viewModel.isMuted();
            }
            if ((mDirtyFlags & 0x41004L) != 0x0L && viewModel != null) {
                groupNameText = viewModel.getGroupName();
            }
            if ((mDirtyFlags & 0x42004L) != 0x0L && viewModel != null) {
                lastMessageSenderName = viewModel.getLastMessageSenderName();
            }
            // The band view models are registered on fields 7 and 8. A whole-object change on one
            // of them marks 0x80 or 0x100 and hands the model to its band binding again.
            if ((mDirtyFlags & 0x40084L) != 0x0L) {
                if (viewModel != null) {
                    userGlBandVm = viewModel.getUserGlBandVm();
                }
                this.updateRegistration(7, userGlBandVm);
            }
            if ((mDirtyFlags & 0x40104L) != 0x0L) {
                if (viewModel != null) {
                    userH2HBandVM = viewModel.getUserH2HBandVM();
                }
                this.updateRegistration(8, userH2HBandVM);
            }
            if ((mDirtyFlags & 0x40204L) != 0x0L) {
                ObservableField unreadCountTextField;
                if (viewModel != null) {
                    unreadCountTextField = viewModel.getUnreadCountText();
                }
                else {
                    unreadCountTextField = null;
                }
                this.updateRegistration(9, unreadCountTextField);
                if (unreadCountTextField != null) {
                    unreadCountText = (String)unreadCountTextField.get();
                }
            }
            // Mask 0x40404 covers the shimmer field (0x400). The boxed value is kept for the
            // visibility adapter, and the unboxed copy, false when null, drives the shimmer
            // effect.
            if ((mDirtyFlags & 0x40404L) != 0x0L) {
                ObservableField bandShimmerLoadingField;
                if (viewModel != null) {
                    bandShimmerLoadingField = viewModel.isBandShimmerLoading();
                }
                else {
                    bandShimmerLoadingField = null;
                }
                this.updateRegistration(10, bandShimmerLoadingField);
                if (bandShimmerLoadingField != null) {
                    bandShimmerLoading = (Boolean)bandShimmerLoadingField.get();
                }
                shimmerLoading = ViewDataBinding.safeUnbox(bandShimmerLoading);
            }
            if ((mDirtyFlags & 0x60004L) != 0x0L && viewModel != null) {
                lastMessageTimeText = viewModel.getLastMessageTime();
            }
            if ((mDirtyFlags & 0x48004L) != 0x0L && viewModel != null) {
                messageDrawable = viewModel.getMessageDrawable();
            }
        }
        // The outer containers and the roots of the included band layouts all follow canShowGLBand
        // and canShowH2HBand, so both levels stay in sync.
        if ((mDirtyFlags & 0x40004L) != 0x0L) {
            BindingAdaptersKt.setImagePath(this.profileImage, coverPic, defaultProfilePic);
            BindingAdaptersKt.setOnViewAttachedToWindowListener(this.rootLayout, viewAttachedCallbackFun, null);
            BindingAdaptersKt.setVisibilityFlag(this.glBandContainer, Boolean.valueOf(canShowGLBand));
            BindingAdaptersKt.setVisibilityFlag(this.h2hBandContainer, Boolean.valueOf(canShowH2HBand));
            BindingAdaptersKt.setVisibilityFlag(this.glBandBinding.getRoot(), Boolean.valueOf(canShowGLBand));
            BindingAdaptersKt.setVisibilityFlag(this.h2hBandBinding.getRoot(), Boolean.valueOf(canShowH2HBand));
        }
        if ((mDirtyFlags & 0x50004L) != 0x0L) {
            BindingAdaptersKt.setVisibilityFlag(this.mutedIcon, Boolean.valueOf(muted));
        }
        // The root layout gets the event handler with a null tag and updates when only the handler
        // changes (0x40). The banner frame also needs the tag, so its mask adds 0x20.
        if ((mDirtyFlags & 0x40044L) != 0x0L) {
            BindingAdaptersKt.setEventTag(this.rootLayout, null, taggedViewEventHandler);
        }
        if ((mDirtyFlags & 0x40064L) != 0x0L) {
            BindingAdaptersKt.setEventTag(this.bannerFrame, glIxtelinTag, taggedViewEventHandler);
        }
        // unreadCountToBeShown is passed still boxed, so a null field value reaches the visibility
        // adapter as null rather than false.
        if ((mDirtyFlags & 0x40006L) != 0x0L) {
            BindingAdaptersKt.setVisibilityFlag(this.unreadBadgeView, unreadCountToBeShown);
            this.cardView.setCardElevation(cardElevation);
            this.lastMessageTime.setTextColor(lastMessageTimeColor);
            BindingAdaptersKt.setVisibilityFlag(this.unreadCount, unreadCountToBeShown);
        }
        if ((mDirtyFlags & 0x4080CL) != 0x0L) {
            // The badge and the count share one animation resource, listener and start offset, so
            // they fade in together.
            BindingAdaptersKt.setAnimFile(this.unreadBadgeView, fadeInAnimation, animationDisabled, animListener, Long.valueOf(animStartOffsetValue));
            BindingAdaptersKt.setAnimFile(this.unreadCount, fadeInAnimation, animationDisabled, animListener, Long.valueOf(animStartOffsetValue));
        }
        // Full rebind only: the listener is fixed for the life of this binding.
        if ((mDirtyFlags & 0x40000L) != 0x0L) {
            this.cardView.setOnClickListener(this.itemClickListener);
        }
        // The band bindings receive a new model only when their own mask matched, so unchanged
        // bands are not reset.
        if ((mDirtyFlags & 0x40084L) != 0x0L) {
            this.glBandBinding.setViewModel(userGlBandVm);
        }
        if ((mDirtyFlags & 0x40104L) != 0x0L) {
            this.h2hBandBinding.setViewModel(userH2HBandVM);
        }
        if ((mDirtyFlags & 0x44004L) != 0x0L) {
            TextViewBindingAdapter.setText(this.lastMessage, lastMessageText);
        }
        // The last message and the sender name show when the user is not typing. The typing text
        // uses the raw boxed flag, so the two sides switch together.
        if ((mDirtyFlags & 0x40005L) != 0x0L) {
            BindingAdaptersKt.setVisibilityFlag(this.lastMessage, Boolean.valueOf(notTyping));
            BindingAdaptersKt.setVisibilityFlag(this.senderName, Boolean.valueOf(notTyping));
            BindingAdaptersKt.setVisibilityFlag(this.typingText, shouldShowTypingStatus);
        }
        if ((mDirtyFlags & 0x48004L) != 0x0L) {
            BindingAdaptersKt.setDrawableLeft(this.lastMessage, messageDrawable);
        }
        if ((mDirtyFlags & 0x41004L) != 0x0L) {
            TextViewBindingAdapter.setText(this.groupName, groupNameText);
        }
        if ((mDirtyFlags & 0x42004L) != 0x0L) {
            TextViewBindingAdapter.setText(this.senderName, lastMessageSenderName);
        }
        if ((mDirtyFlags & 0x60004L) != 0x0L) {
            TextViewBindingAdapter.setText(this.lastMessageTime, lastMessageTimeText);
        }
        if ((mDirtyFlags & 0x40014L) != 0x0L) {
            TextViewBindingAdapter.setText(this.typingText, typingIndicatorText);
        }
        if ((mDirtyFlags & 0x40204L) != 0x0L) {
            TextViewBindingAdapter.setText(this.unreadCount, unreadCountText);
        }
        if ((mDirtyFlags & 0x40404L) != 0x0L) {
            BindingAdaptersKt.setVisibilityFlag(this.bandShimmer, bandShimmerLoading);
            BindingAdaptersKt.setShimmerEffectVisibility(this.bandShimmer, shimmerLoading);
        }
        // The child bindings are flushed last, so the band models set above are applied in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.glBandBinding);
        ViewDataBinding.executeBindingsOn(this.h2hBandBinding);
    }
    
    /**
     * Reads the view model and its handler at click time rather than at bind time. A missing model
     * or handler makes the tap a no-op, and the source id is ignored because there is only one
     * listener.
     */
    @Override
    public final void onClick(final int sourceId, final View view) {
        final ChatListItemVM viewModel = this.viewModel;
        if (viewModel != null) {
            final ChatListItemVM.ChatListItemListener handler = viewModel.getHandler();
            if (handler != null) {
                handler.onChatListItemClick(viewModel);
            }
        }
    }
}
