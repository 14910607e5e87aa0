/*
 * Binds a self-sent chat message that carries a shared team card. It maps the inflated views, owns
 * two included bindings (reactions and team card preview) and pushes values from a ChatMessageVM
 * into the views. setChatMessageVM and observed field changes set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock, recomputes only the value
 * groups whose bits are set, writes them to views and then runs the included bindings. Local field
 * 0 is the view model, 1 its highlight ObservableBoolean and 2 its reactions view model.
 */
package bindings;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import o.BindingAdaptersKt;
import o.ChatMessageItemBindingBase;
import o.ChatReactionsBinding;
import o.LinkableTextBindingAdapters;
import o.TeamSharePreviewBinding;

public class AdapterChatSelfDynamicTeamCardBinding
extends ChatMessageItemBindingBase {
    /**
     * Sized for the 10 bound view slots that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private final ChatReactionsBinding reactionsBinding;
    private final TeamSharePreviewBinding teamCardBinding;
    private final FrameLayout bubbleContainer;
    private final FrameLayout cardContainer;
    private final CustomTextView timestampView;
    /**
     * Bits: 1 is the view model or its property 0, 2 the highlight value, 4 the reactions view
     * model, 8 view model property 48, and 16 a full invalidate. It starts with every bit set
     * until the constructor's invalidateAll sets it to 16.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 8 holds the reactions layout included under view 0, and slot 7 the team card layout
        // under view 1. Slot 9 is the bubble item container, found by id.
        sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{8}, new int[]{2131558802});
        sIncludes.setIncludes(1, new String[]{"layout_chat_dynamic_team_card"}, new int[]{7}, new int[]{2131558794});
        sViewsWithIds.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 9);
    }

    public AdapterChatSelfDynamicTeamCardBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private AdapterChatSelfDynamicTeamCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Three observed local fields are declared, and slots 3 and 4 become the message and time
        // views kept in the base class.
        super(dataBindingComponent, view, 3, (LinkableCustomTextView)bindings[3], (CustomTextView)bindings[4]);
        this.rootLayout = (LinearLayout)bindings[0];
        // Tags on the bound views are cleared once mapping has found them.
        this.rootLayout.setTag(null);
        this.reactionsBinding = (ChatReactionsBinding)bindings[8];
        this.setContainedBinding(this.reactionsBinding);
        ((LinearLayout)bindings[1]).setTag(null);
        this.teamCardBinding = (TeamSharePreviewBinding)bindings[7];
        this.setContainedBinding(this.teamCardBinding);
        this.bubbleContainer = (FrameLayout)bindings[2];
        this.bubbleContainer.setTag(null);
        this.cardContainer = (FrameLayout)bindings[5];
        this.cardContainer.setTag(null);
        this.timestampView = (CustomTextView)bindings[6];
        this.timestampView.setTag(null);
        this.messageView.setTag(null);
        this.timeView.setTag(null);
        this.setRootTag(view);
        // This leaves only bit 16 set, so the first executeBindings fills every view group.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than OR-ed, and the invalidate cascades to both
            // included bindings before the rebind is scheduled.
            this.mDirtyFlags = 16L;
        }
        this.teamCardBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or either included binding has pending work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.teamCardBinding.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Only variable id 6 is accepted. Any other id returns false so the caller knows it was
        // not handled.
        if (6 == variableId) {
            this.setChatMessageVM((ChatMessageVM)object);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setChatMessageVM(ChatMessageVM chatMessageVM) {
        // Registering as local field 0 routes the view model's property changes to onFieldChange
        // with id 0.
        this.updateRegistration(0, chatMessageVM);
        this.chatMessageVM = chatMessageVM;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.teamCardBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onMessageChange(fieldId);
            }
            case 1: {
                return this.onHighlightChange(fieldId);
            }
            case 2: {
                return this.onReactionsChange(fieldId);
            }
        }
        return false;
    }

    private boolean onMessageChange(int fieldId) {
        // Property id 0 sets bit 1, which redoes every group. Property 48 sets bit 8, which only
        // touches the highlight group (mask 0x1B).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onHighlightChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onReactionsChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChatMessageVM chatMessageVM = this.chatMessageVM;
        int tagId = 0;
        int highlightDrawable = 0;
        TeamShareCardVm teamShareCardVm = null;
        String readableTimestamp = null;
        String captionMessage = null;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener = null;
        ChatReactionsVM chatReactionsVM = null;
        IMessageViewTouchListener longPressListener = null;
        boolean captionNotEmpty = false;
        boolean captionEmpty = false;
        boolean highlightNeeded = false;
        Animator.AnimatorListener animatorListener = null;
        boolean highlighted = false;
        // 0x1F covers all five bits, so no view model value is read when nothing is dirty.
        if ((0x1FL & dirtyFlags) != 0L) {
            // 0x11 means the view model was replaced or everything was invalidated.
            if ((dirtyFlags & 0x11L) != 0L) {
                IMessage iMessage = null;
                if (chatMessageVM != null) {
                    tagId = chatMessageVM.getTagID();
                    iMessage = chatMessageVM.getIMessage();
                    longPressListener = chatMessageVM.getViewLongPressListener();
                    teamShareCardVm = chatMessageVM.getDynamicTeamShareCard();
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                }
                if (iMessage != null) {
                    readableTimestamp = iMessage.getReadableTimestamp();
                }
                TeamShareCardModel teamShareCardModel = null;
                if (teamShareCardVm != null) {
                    teamShareCardModel = teamShareCardVm.getTeamShareCardModel();
                    captionMessage = teamShareCardVm.getTeamShareCaptionMessage();
                }
                String caption = null;
                if (teamShareCardModel != null) {
                    caption = teamShareCardModel.getCaption();
                }
                // A null caption gives captionEmpty false, so the bubble container gets true. Only
                // an empty string sends true to the card container instead. For example, caption
                // "" gives bubble false and card true.
                captionEmpty = caption != null ? caption.isEmpty() : false;
                captionNotEmpty = !captionEmpty;
            }
            // 0x1B is bits 1, 2, 8 and 16: view model, highlight value, property 48 or full
            // invalidate.
            if ((dirtyFlags & 0x1BL) != 0L) {
                ObservableBoolean messageHighlight = null;
                if (chatMessageVM != null) {
                    highlightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    highlightDrawable = chatMessageVM.getHightlightDrawble();
                }
                // Registering on each pass keeps local field 1 tied to the current view model's
                // highlight observable.
                this.updateRegistration(1, messageHighlight);
                if (messageHighlight != null) {
                    highlighted = messageHighlight.get();
                }
            }
            // 0x15 is bits 1, 4 and 16.
            if ((dirtyFlags & 0x15L) != 0L) {
                if (chatMessageVM != null) {
                    chatReactionsVM = chatMessageVM.getReactions();
                }
                this.updateRegistration(2, chatReactionsVM);
            }
        }
        if ((0x11L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setChatMessageViewTouchListener(this.rootLayout, longPressListener);
            BindingAdaptersKt.setTagWithId(this.rootLayout, chatMessageVM, Integer.valueOf(tagId));
            this.teamCardBinding.setVm(teamShareCardVm);
            BindingAdaptersKt.setVisibilityFlag(this.bubbleContainer, Boolean.valueOf(captionNotEmpty));
            BindingAdaptersKt.setVisibilityFlag(this.cardContainer, Boolean.valueOf(captionEmpty));
            TextViewBindingAdapter.setText(this.timestampView, readableTimestamp);
            TextViewBindingAdapter.setText(this.messageView, captionMessage);
            LinkableTextBindingAdapters.setUrlLinkClickListener(this.messageView, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timeView, readableTimestamp);
        }
        if ((dirtyFlags & 0x1BL) != 0L) {
            LinearLayout layout = this.rootLayout;
            // Two colours from resources, the constant 5000 and the highlight values are passed
            // together, so any change in the highlight group resets the whole background animation
            // call.
            BindingAdaptersKt.setBackgroundAnimation(layout, getColorFromResource(layout, 2131099702), getColorFromResource(this.rootLayout, 2131100810), 5000L, highlightNeeded, animatorListener, highlighted, Integer.valueOf(highlightDrawable));
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            this.reactionsBinding.setViewModel(chatReactionsVM);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Set only on a full invalidate, and always with true.
            this.teamCardBinding.setHighlighted(true);
        }
        // The included bindings run after this pass has given them their new view models, so they
        // see those values in the same frame of work.
        ViewDataBinding.executeBindingsOn(this.teamCardBinding);
        ViewDataBinding.executeBindingsOn(this.reactionsBinding);
    }
}
