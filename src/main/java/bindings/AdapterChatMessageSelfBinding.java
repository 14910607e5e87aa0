/*
 * Data-binding class for a chat message row sent by the user, which pushes values from a
 * ChatMessageVM into the root layout, the message and time text views and an included reactions
 * binding. Observable changes reach onFieldChange, which sets bits in mDirtyFlags: 0x1 for the
 * highlight observable (slot 0), 0x2 for the VM (slot 1), 0x4 for reactions (slot 2), 0x8 for VM
 * property 48 and 0x10 for a full invalidate. executeBindings takes and clears these bits under
 * the lock, then reads and applies only the value groups whose masks match. The reactions binding
 * is invalidated, given the lifecycle owner and executed along with this one.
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
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import o.BindingAdaptersKt;
import o.ChatMessageItemBindingBase;
import o.ChatReactionsBinding;
import o.LinkableTextBindingAdapters;

public class AdapterChatMessageSelfBinding extends ChatMessageItemBindingBase {
    /**
     * Set up in the static block so the reactions layout is included at view slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Guarded by synchronized(this) on every read and write, because observers may set bits while
     * executeBindings clears them.
     */
    private long mDirtyFlags;
    private final LinearLayout messageRoot;
    private final ChatReactionsBinding reactionsBinding;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside every group mask used in executeBindings (0x12, 0x1B, 0x16), so
            // the next pass rebinds everything.
            this.mDirtyFlags = 16L;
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
        // Pending work in the included reactions binding also counts, since executeBindings runs
        // it too.
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public AdapterChatMessageSelfBinding(final DataBindingComponent bindingComponent, final View root) {
        // Maps up to 5 views from the layout into the array that the private constructor reads by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, AdapterChatMessageSelfBinding.INCLUDES, AdapterChatMessageSelfBinding.VIEWS_WITH_IDS));
    }

    private AdapterChatMessageSelfBinding(final DataBindingComponent component, final View view, final Object[] array) {
        // The 3 is the number of observable slots, matching the registration ids 0 to 2 used
        // below.
        super(component, view, 3, (LinkableCustomTextView) array[1], (CustomTextView) array[2]);
        // Marks all bits dirty; invalidateAll then narrows this to 0x10, which still selects every
        // group.
        this.mDirtyFlags = -1L;
        (this.messageRoot = (LinearLayout) array[0]).setTag((Object)null);
        this.reactionsBinding = (ChatReactionsBinding)array[3];
        this.setContainedBinding(this.reactionsBinding);
        this.messageView.setTag((Object)null);
        this.timeView.setTag((Object)null);
        this.setRootTag(view);
        // Forces the first executeBindings to populate every view.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        // 6 is the id of the vm variable
        if (6 == variableId) {
            this.setVm((ChatMessageVM)variable);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setVm(final ChatMessageVM vm) {
        // Observes the new VM in slot 1, so its changes arrive in onFieldChange as id 1.
        this.updateRegistration(1, vm);
        this.chatMessageVM = vm;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(6);
        // Only bit 0x2 is set here, so a change of VM rebinds every group, since each group mask
        // contains 0x2.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that the included binding follows the same lifecycle.
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int id, final Object o, final int n) {
        // Each case returns whether a rebind is needed, and unknown slot ids are ignored.
        switch (id) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeReactions(n);
            }
            case 1: {
                return this.onChangeVm(n);
            }
            case 0: {
                return this.onChangeMessage(n);
            }
        }
    }

    private boolean onChangeMessage(final int n) {
        // Only field id 0 (the whole observable) dirties the highlight group; other field ids
        // cause no rebind.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeVm(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Property 48 sets bit 0x8, which only the 0x1B highlight mask includes, so just the
        // background animation is rebound.
        if (n == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactions(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Reading and zeroing in one locked block stops bits that are set at the same time
            // from being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ChatMessageVM mVm = this.chatMessageVM;
        IMessageViewTouchListener viewLongPressListener = null;
        int tagID = 0;
        int hightlightDrawble = 0;
        long messageHighlightDuration = 0L;
        String readableTimestamp = null;
        boolean messageHighLightNeeded = false;
        Animator.AnimatorListener animatorListener = null;
        String message = null;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener = null;
        boolean messageHighlightValue = false;
        ChatReactionsVM reactions = null;
        // 0x1F covers every bit, so nothing is read from the VM when no bit is set.
        if ((0x1FL & mDirtyFlags) != 0x0L) {
            // 0x12 is either a full invalidate or a VM change: the text, listeners and tag values.
            if ((mDirtyFlags & 0x12L) != 0x0L) {
                IMessage iMessage = null;
                // With a null VM, the listeners, text and timestamp stay null and tagID stays 0,
                // so the views are cleared.
                if (mVm != null) {
                    tagID = mVm.getTagID();
                    iMessage = mVm.getIMessage();
                    viewLongPressListener = mVm.getViewLongPressListener();
                    onLinkClickListener = mVm.getOnLinkClickListener();
                }
                if (iMessage != null) {
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                }
            }
            // 0x1B combines a full invalidate, VM property 48, a VM change and the highlight
            // observable.
            if ((mDirtyFlags & 0x1BL) != 0x0L) {
                ObservableBoolean messageHighlight = null;
                if (mVm != null) {
                    messageHighLightNeeded = mVm.isMessageHighLightNeeded();
                    messageHighlight = mVm.isMessageHighlight();
                    hightlightDrawble = mVm.getHightlightDrawble();
                    messageHighlightDuration = mVm.getMessageHighlightDuration();
                    animatorListener = mVm.getAnimatorListener();
                }
                // Called even with null, so that the old highlight observable stops being observed
                // when the VM goes away.
                this.updateRegistration(0, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlightValue = messageHighlight.get();
                }
            }
            // 0x16 combines a full invalidate, a reactions change and a VM change.
            if ((mDirtyFlags & 0x16L) != 0x0L) {
                if (mVm != null) {
                    reactions = mVm.getReactions();
                }
                // Rewatches the current reactions object in slot 2, so its changes set bit 0x4.
                this.updateRegistration(2, reactions);
            }
        }
        if ((0x12L & mDirtyFlags) != 0x0L) {
            BindingAdaptersKt.setChatMessageViewTouchListener(this.messageRoot, viewLongPressListener);
            BindingAdaptersKt.setTagWithId(this.messageRoot, mVm, Integer.valueOf(tagID));
            TextViewBindingAdapter.setText(this.messageView, message);
            LinkableTextBindingAdapters.setUrlLinkClickListener(this.messageView, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timeView, readableTimestamp);
        }
        if ((mDirtyFlags & 0x1BL) != 0x0L) {
            final LinearLayout layout = this.messageRoot;
            // The two colors are read from resources on the root view at bind time, and are passed
            // with the VM's highlight settings and the current observable value.
            BindingAdaptersKt.setBackgroundAnimation(layout, getColorFromResource(layout, 2131099702), getColorFromResource(this.messageRoot, 2131100810), messageHighlightDuration, messageHighLightNeeded, animatorListener, messageHighlightValue, Integer.valueOf(hightlightDrawble));
        }
        if ((mDirtyFlags & 0x16L) != 0x0L) {
            this.reactionsBinding.setViewModel(reactions);
        }
        // Runs on every pass, so the included binding handles its own pending changes even when no
        // bit here was set.
        executeBindingsOn(this.reactionsBinding);
    }

    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(5)).setIncludes(0, new String[] { "layout_chat_message_reactions" }, new int[] { 3 }, new int[] { 2131558802 });
        // Slot 4 holds the bubble container, which is looked up by id and not referenced by this
        // binding.
        VIEWS_WITH_IDS = new SparseIntArray();
        AdapterChatMessageSelfBinding.VIEWS_WITH_IDS.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 4);
    }
}
