/*
 * Binds a group chat screen to a GroupChatVM and to the view models it hands out, keeping the root
 * layout, five included layouts and several local views in step with their observable fields. Each
 * watched observable gets a local field id from 0 to 17 and a matching bit in mDirtyFlags, a new
 * view model sets bit 18 and invalidateAll sets bit 19. Change callbacks and setters only set bits
 * and request a rebind. executeBindings later reads and clears the bits in one locked step,
 * recomputes only the values whose masks are hit, pushes them to views and included bindings, then
 * runs those included bindings. The lock on this instance guards mDirtyFlags, which both listener
 * callbacks and the binding pass touch.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import bindings.LayoutChatExitAndBlockUserBinding;
import o.ChatWindowInputBarBinding;
import bindings.LayoutChatWindowBinding;
import core.GroupLeaderboardBandBinding;
import bindings.ToolbarGroupChatBinding;
import com.app.dream11.chat.models.ReactionViewPositionData;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionOverlayViewKt;
import com.app.dream11.chat.reaction.IChatReactionOverlayListener;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.garmeza.design.textview.D11TextView;
import o.ReactionItem;
import o.ViewBindingAdapters;

public class GroupChatBindingImpl extends GroupChatBinding {
    /**
     * Says which binding slots are filled by included layouts; it is built once in the static
     * block and passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Null because every bound view here is found through binding tags or include slots, not by
     * view id.
     */
    private static final SparseIntArray mViewsWithIds;
    /**
     * Included toolbar binding, which is handed the GroupChatVM itself whenever a new view model
     * or a full invalidation is pending.
     */
    private final ToolbarGroupChatBinding mboundView01;
    /**
     * Included exit-and-block binding, which is handed the ExitOrContinueGroupVM read from the
     * chat window view model.
     */
    private final LayoutChatExitAndBlockUserBinding mboundView1;
    /**
     * FrameLayout shown only while the user cannot send messages, always the opposite of the input
     * bar.
     */
    private final FrameLayout mboundView11;
    /**
     * Text view shown only when the view model does not report the user as a member of the group.
     */
    private final D11TextView mboundView5;
    /**
     * Holds one bit per local field id 0..17 (value 1 << id), plus bit 18 (262144) for a new view
     * model and bit 19 (524288) for invalidateAll; zero means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        // Included layouts: layout names, binding indices and layout resource ids
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts = layouts;
        // Each call gives the slot of the view that holds the includes, then the layout names, the
        // slots their bindings land in and their layout resources; the view in slot 0 holds the
        // leaderboard band in slot 10 and the chat window in slot 11.
        layouts.setIncludes(0, new String[]{"layout_group_leaderboard", "layout_chat_window"}, new int[]{10, 11}, new int[]{2131558815, 2131558807});
        includedLayouts.setIncludes(1, new String[]{"toolbar_group_chat"}, new int[]{9}, new int[]{2131559013});
        includedLayouts.setIncludes(2, new String[]{"layout_chat_exit_and_block_user"}, new int[]{12}, new int[]{2131558795});
        // Slot 3, which the constructor casts as bottomFrame, holds the input bar binding in slot
        // 13.
        includedLayouts.setIncludes(3, new String[]{"layout_chat_input_bar"}, new int[]{13}, new int[]{2131558797});
        mViewsWithIds = null;
    }

    public GroupChatBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and returns the 14 slot objects that the private
        // constructor casts into fields.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, includedLayouts, mViewsWithIds));
    }

    private GroupChatBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 18 is the number of local field ids this binding may register, matching cases 0..17 in
        // onFieldChange; the slot indices cast here must agree with the setIncludes calls above.
        super(dataBindingComponent, view, 18, (LinearLayout) objArr[1], (androidx.constraintlayout.widget.ConstraintLayout) objArr[0], (FrameLayout) objArr[3], (FrameLayout) objArr[2], (GroupLeaderboardBandBinding) objArr[10], (LayoutChatWindowBinding) objArr[11], (ChatWindowInputBarBinding) objArr[13], (ChatReactionOverlayView) objArr[8], (D11TextView) objArr[5], (D11TextView) objArr[6]);
        // Marks everything dirty until invalidateAll below narrows the flags to the full-refresh
        // bit.
        this.mDirtyFlags = -1L;
        // Clears the binding tag that mapBindings used to find this view; each directly bound view
        // below gets the same treatment.
        this.bottomFrame.setTag(null);
        this.constraintLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.linearLayout.setTag(null);
        // Links the included binding to this one so that it is rebound as part of this binding's
        // passes.
        setContainedBinding(this.groupLeaderboardBinding);
        setContainedBinding(this.chatWindowBinding);
        setContainedBinding(this.chatInputBarBinding);
        this.reactionOverlayView.setTag(null);
        this.mboundView01 = (ToolbarGroupChatBinding) objArr[9];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (LayoutChatExitAndBlockUserBinding) objArr[12];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (FrameLayout) objArr[4];
        this.mboundView11.setTag(null);
        this.mboundView5 = (D11TextView) objArr[7];
        this.mboundView5.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(view);
        // Requests the first full bind, because the views hold no model data until that pass runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 19 alone is enough, since every mask tested in executeBindings contains it
            // through 0xc0000.
            this.mDirtyFlags = 524288L;
        }
        // Included bindings keep their own dirty flags, so a full refresh has to invalidate each
        // of them separately.
        this.mboundView01.invalidateAll();
        this.groupLeaderboardBinding.invalidateAll();
        this.chatWindowBinding.invalidateAll();
        this.mboundView1.invalidateAll();
        this.chatInputBarBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first, and the included bindings are asked only
            // when those flags are clear.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings() || this.groupLeaderboardBinding.hasPendingBindings() || this.chatWindowBinding.hasPendingBindings() || this.mboundView1.hasPendingBindings() || this.chatInputBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Variable id 24 is the only one this binding accepts; any other id returns false, which
        // tells the caller the variable was not handled.
        boolean value = true;
        if (24 != i) {
            value = false;
        } else {
            // The cast throws ClassCastException if an object that is not a GroupChatVM is passed
            // for id 24.
            setViewModel((GroupChatVM) obj);
        }
        return value;
    }

    public void setViewModel(GroupChatVM vVM) {
        // The model itself is not registered as an observable; only the fields read from it in
        // executeBindings are watched.
        this.viewModel = vVM;
        synchronized (this) {
            // Bit 18 makes every mask in executeBindings match, so every value is re-read from the
            // new model.
            this.mDirtyFlags |= 262144;
        }
        // Notifies this binding's own listeners that property 24 changed before the pass is
        // scheduled.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to every included binding so that all of them observe under the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.groupLeaderboardBinding.setLifecycleOwner(lifecycleOwner);
        this.chatWindowBinding.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.chatInputBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local field id given to updateRegistration in executeBindings and i2 is the
        // property id reported by the observable; each case only sets a dirty bit and returns
        // whether it did, and the caller decides on a rebind from that result.
        switch (i) {
            case 0:
                return onChangeInputBarVM(i2);
            // Handler names do not match what executeBindings registers: id 1 is the long-press
            // option, id 3 the show-reaction flag and id 4 the exit view model.
            case 1:
                return onChangeRootLayout(i2);
            case 2:
                return onChangeChatWindowVM(i2);
            case 3:
                return onChangeTopFrame(i2);
            case 4:
                return onChangeTitleText(i2);
            case 5:
                return onChangeGroupLeaderboardVM(i2);
            case 6:
                return onChangeShouldShowExitAndContinueBtn(i2);
            case 7:
                return onChangeLeaderboardBandVisibility(i2);
            case 8:
                return onChangeSubtitleText(i2);
            case 9:
                return onChangeCanUserSendMessage(i2);
            case 10:
                return onChangeMuteMessageText(i2);
            case 11:
                return onChangeUserMemberOfGroup(i2);
            case 12:
                return onChangeBaseChatWindowVM(i2);
            case 13:
                return onChangeShowGroupFrozenMessage(i2);
            case 14:
                return onChangeReactionOverlayView(i2);
            case 15:
                return onChangeShowUserMutedMessage(i2);
            case 16:
                return onChangeFrameLayout(i2);
            case 17:
                return onChangeReactions(i2);
            default:
                return false;
        }
    }

    private boolean onChangeInputBarVM(int i) {
        // Only property id 0, which data binding uses for a change of the whole observable, sets
        // the bit; a change to a single named property returns false and causes no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 (id 0, the input bar model) reruns the steps guarded by 0xc0001.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeRootLayout(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 (id 1, the long-press option) reruns the reaction overlay steps under 0xc100a.
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeChatWindowVM(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 re-reads the chat window model, its exit-and-continue flag and its exit view
            // model.
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeTopFrame(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 (id 3, the show-reaction flag) reruns the overlay visibility step and the show
            // step.
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeTitleText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 re-sends the current ExitOrContinueGroupVM into the exit-and-block binding.
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeGroupLeaderboardVM(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeShouldShowExitAndContinueBtn(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 64 re-reads only the exit-and-continue flag, because 64 falls outside 0xc4014
            // and the exit view model is therefore not re-read.
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeLeaderboardBandVisibility(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 128 re-reads the leaderboard band visibility.
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    private boolean onChangeSubtitleText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    private boolean onChangeCanUserSendMessage(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 512 recomputes the input bar visibility and its inverse.
            this.mDirtyFlags |= 512L;
        }
        return true;
    }

    private boolean onChangeMuteMessageText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1024 re-reads the mute message text shown in titleText.
            this.mDirtyFlags |= 1024L;
        }
        return true;
    }

    private boolean onChangeUserMemberOfGroup(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2048 recomputes whether mboundView5 is visible.
            this.mDirtyFlags |= 2048L;
        }
        return true;
    }

    private boolean onChangeBaseChatWindowVM(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4096 re-reads the base chat window model and everything taken from it:
            // long-press data, reaction flag, listener and reactions list.
            this.mDirtyFlags |= 4096L;
        }
        return true;
    }

    private boolean onChangeShowGroupFrozenMessage(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        return true;
    }

    private boolean onChangeReactionOverlayView(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Id 14 is the field that holds the ExitOrContinueGroupVM; bit 16384 re-reads that
            // field and re-registers the model it now holds under id 4.
            this.mDirtyFlags |= 16384L;
        }
        return true;
    }

    private boolean onChangeShowUserMutedMessage(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        return true;
    }

    private boolean onChangeFrameLayout(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        return true;
    }

    private boolean onChangeReactions(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Id 17 is the reactions list; bit 131072 re-reads the list and reapplies it to the
            // overlay without touching the long-press data.
            this.mDirtyFlags |= 131072L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        // Flags are copied and cleared in one locked step, so a change reported during this pass
        // sets fresh bits and is picked up by the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so that the whole pass works from a single model reference.
        GroupChatVM gVM = this.viewModel;
        boolean showReaction;
        BaseChatWindowVM baseChatWindowVM;
        ChatWindowInputBarVM inputBarVM;
        int inputBarVisibility;
        Boolean show;
        ExitOrContinueGroupVM exitOrContinueGroupVM;
        GroupLeaderboardVM groupLeaderboardVM;
        Boolean leaderboardBandVisible;
        ReactionViewPositionData longPressData;
        ObservableArrayList<ReactionItem> reactions;
        boolean cannotSendMessage;
        boolean notMemberOfGroup;
        CharSequence charSequence;
        Boolean bool2;
        Boolean bool3;
        IChatReactionOverlayListener reactionOverlayListener;
        // 0xefedf is the union of the compute masks below; when none of its bits is set every
        // value keeps its default, and every apply step is skipped as well because each apply mask
        // lies inside it.
        if ((0xefedfL & j) != 0L) {
            // Each mask is bits 18 and 19 (0xc0000) plus the bits of the observables a value
            // depends on; 0xc0001 adds only bit 0, so the input bar model is re-read only on a new
            // view model, a full invalidate or a change of that model.
            if ((j & 0xc0001L) != 0L) {
                if (gVM != null) {
                    inputBarVM = gVM.getChatInpurBarVM();
                } else {
                    inputBarVM = null;
                }
                // updateRegistration moves the id 0 listener onto the object just read and drops
                // the one on the previous object; with null it only drops it.
                updateRegistration(0, inputBarVM);
            } else {
                inputBarVM = null;
            }
            // 0xc4054 covers ids 2, 4, 6 and 14, so the chat window model is fetched, and
            // re-registered under id 2, whenever any of its children changed.
            if ((j & 0xc4054L) != 0L) {
                BaseChatWindowVM chatWindowVM;
                if (gVM != null) {
                    chatWindowVM = gVM.getChatWindowVM();
                } else {
                    chatWindowVM = null;
                }
                updateRegistration(2, chatWindowVM);
                // For example, a change to only the exit-and-continue flag gives j = 64: 64 &
                // 0xc0044 is non-zero, so the flag is re-read, but 64 & 0xc4014 is zero, so the
                // exit view model stays null and its apply step, which tests the same mask, is
                // skipped.
                if ((j & 0xc0044L) != 0L) {
                    ObservableField<Boolean> shouldShowExitAndContinueBtn;
                    if (chatWindowVM != null) {
                        shouldShowExitAndContinueBtn = chatWindowVM.getShouldShowExitAndContinueBtn();
                    } else {
                        shouldShowExitAndContinueBtn = null;
                    }
                    updateRegistration(6, shouldShowExitAndContinueBtn);
                    if (shouldShowExitAndContinueBtn != null) {
                        show = shouldShowExitAndContinueBtn.get();
                    } else {
                        show = null;
                    }
                } else {
                    show = null;
                }
                if ((j & 0xc4014L) != 0L) {
                    ObservableField<ExitOrContinueGroupVM> exitOrContinueGroupVMField;
                    if (chatWindowVM != null) {
                        exitOrContinueGroupVMField = chatWindowVM.getExitOrContinueGroupVM();
                    } else {
                        exitOrContinueGroupVMField = null;
                    }
                    // The field is watched under id 14 and the model it holds under id 4, so both
                    // replacing the model and a change inside it reach the exit binding.
                    updateRegistration(14, exitOrContinueGroupVMField);
                    if (exitOrContinueGroupVMField != null) {
                        exitOrContinueGroupVM = exitOrContinueGroupVMField.get();
                    } else {
                        exitOrContinueGroupVM = null;
                    }
                    updateRegistration(4, exitOrContinueGroupVM);
                } else {
                    exitOrContinueGroupVM = null;
                }
            } else {
                exitOrContinueGroupVM = null;
                show = null;
            }
            long canSendDirty = j & 0xc0200L;
            if (canSendDirty != 0L) {
                ObservableField canUserSendMessage;
                if (gVM != null) {
                    canUserSendMessage = gVM.getCanUserSendMessage();
                } else {
                    canUserSendMessage = null;
                }
                updateRegistration(9, canUserSendMessage);
                // safeUnbox turns a null field or a null value into false, so a missing field
                // hides the input bar.
                boolean safeUnbox = ViewDataBinding.safeUnbox(canUserSendMessage != null
                        ? (Boolean) canUserSendMessage.get() : null);
                if (canSendDirty != 0L) {
                    j |= safeUnbox ? 2097152L : 1048576L;
                }
                cannotSendMessage = !safeUnbox;
                // 8 and 0 are View.GONE and View.VISIBLE; for example, canUserSendMessage holding
                // false gives inputBarVisibility 8 and cannotSendMessage true, which removes the
                // input bar and shows mboundView11.
                if (!safeUnbox) {
                    inputBarVisibility = 8;
                } else {
                    inputBarVisibility = 0;
                }
            } else {
                cannotSendMessage = false;
                inputBarVisibility = 0;
            }
            // The leaderboard model itself is not registered; only its band visibility field is
            // watched, under id 7.
            if ((j & 0xc0080L) != 0L) {
                if (gVM != null) {
                    groupLeaderboardVM = gVM.getGroupLeaderboardVM();
                } else {
                    groupLeaderboardVM = null;
                }
                ObservableField<Boolean> leaderboardEntryPointBandVisibility;
                if (groupLeaderboardVM != null) {
                    leaderboardEntryPointBandVisibility = groupLeaderboardVM.getLeaderboardEntryPointBandVisibility();
                } else {
                    leaderboardEntryPointBandVisibility = null;
                }
                updateRegistration(7, leaderboardEntryPointBandVisibility);
                if (leaderboardEntryPointBandVisibility != null) {
                    leaderboardBandVisible = leaderboardEntryPointBandVisibility.get();
                } else {
                    leaderboardBandVisible = null;
                }
            } else {
                groupLeaderboardVM = null;
                leaderboardBandVisible = null;
            }
            if ((j & 0xc0400L) != 0L) {
                ObservableField muteMessageText;
                if (gVM != null) {
                    muteMessageText = gVM.getMuteMessageText();
                } else {
                    muteMessageText = null;
                }
                updateRegistration(10, muteMessageText);
                if (muteMessageText != null) {
                    charSequence = (CharSequence) muteMessageText.get();
                } else {
                    charSequence = null;
                }
            } else {
                charSequence = null;
            }
            if ((j & 0xc0800L) != 0L) {
                ObservableField isUserMemberOfGroup;
                if (gVM != null) {
                    isUserMemberOfGroup = gVM.isUserMemberOfGroup();
                } else {
                    isUserMemberOfGroup = null;
                }
                updateRegistration(11, isUserMemberOfGroup);
                // A null field or value counts as not a member, so mboundView5 is shown;
                // isUserMemberOfGroup holding true gives false and hides it.
                notMemberOfGroup = !ViewDataBinding.safeUnbox(isUserMemberOfGroup != null
                        ? (Boolean) isUserMemberOfGroup.get() : null);
            } else {
                notMemberOfGroup = false;
            }
            // 0xe100a covers ids 1, 3, 12 and 17, so the base chat window model is re-fetched and
            // re-registered under id 12 whenever any of them changed.
            if ((j & 0xe100aL) != 0L) {
                if (gVM != null) {
                    baseChatWindowVM = gVM.getBaseChatWindowVM();
                } else {
                    baseChatWindowVM = null;
                }
                updateRegistration(12, baseChatWindowVM);
                // Long-press data and the reaction flag are read together because showReactionView
                // further down takes both of them.
                if ((j & 0xc100aL) != 0L) {
                    ObservableBoolean shouldShowReaction;
                    ObservableField<ReactionViewPositionData> longPressOption;
                    if (baseChatWindowVM != null) {
                        longPressOption = baseChatWindowVM.getLongPressOption();
                        shouldShowReaction = baseChatWindowVM.getShouldShowReaction();
                    } else {
                        shouldShowReaction = null;
                        longPressOption = null;
                    }
                    updateRegistration(1, longPressOption);
                    updateRegistration(3, shouldShowReaction);
                    longPressData = longPressOption != null ? longPressOption.get() : null;
                    if (shouldShowReaction != null) {
                        showReaction = shouldShowReaction.get();
                    } else {
                        // A null ObservableBoolean counts as false, which hides the overlay.
                        showReaction = false;
                    }
                } else {
                    longPressData = null;
                    showReaction = false;
                }
                // The listener is a plain value with no registration, read only on bit 12, a new
                // view model or a full refresh.
                if ((j & 0xc1000L) != 0L && baseChatWindowVM != null) {
                    reactionOverlayListener = baseChatWindowVM.getReactionOverlayListener();
                } else {
                    reactionOverlayListener = null;
                }
                if ((j & 0xe1000L) != 0L) {
                    if (baseChatWindowVM != null) {
                        reactions = baseChatWindowVM.getReactions();
                    } else {
                        reactions = null;
                    }
                    updateRegistration(17, reactions);
                } else {
                    reactions = null;
                }
            } else {
                reactionOverlayListener = null;
                baseChatWindowVM = null;
                longPressData = null;
                reactions = null;
                showReaction = false;
            }
            if ((j & 0xc2000L) != 0L) {
                ObservableField showGroupFrozenMessage;
                if (gVM != null) {
                    showGroupFrozenMessage = gVM.getShowGroupFrozenMessage();
                } else {
                    showGroupFrozenMessage = null;
                }
                // Watched under id 13; its value drives the flag on subtitleText.
                updateRegistration(13, showGroupFrozenMessage);
                if (showGroupFrozenMessage != null) {
                    bool3 = (Boolean) showGroupFrozenMessage.get();
                } else {
                    bool3 = null;
                }
            } else {
                bool3 = null;
            }
            if ((j & 0xc8000L) != 0L) {
                ObservableField showUserMutedMessage;
                if (gVM != null) {
                    showUserMutedMessage = gVM.getShowUserMutedMessage();
                } else {
                    showUserMutedMessage = null;
                }
                // Watched under id 15; its value drives the flag on titleText.
                updateRegistration(15, showUserMutedMessage);
                if (showUserMutedMessage != null) {
                    bool2 = (Boolean) showUserMutedMessage.get();
                } else {
                    bool2 = null;
                }
            } else {
                bool2 = null;
            }
        } else {
            showReaction = false;
            baseChatWindowVM = null;
            reactionOverlayListener = null;
            inputBarVM = null;
            inputBarVisibility = 0;
            show = null;
            exitOrContinueGroupVM = null;
            groupLeaderboardVM = null;
            leaderboardBandVisible = null;
            bool3 = null;
            longPressData = null;
            reactions = null;
            cannotSendMessage = false;
            notMemberOfGroup = false;
            charSequence = null;
            bool2 = null;
        }
        // Each apply step tests the same mask as the step that computed its value, so the null and
        // false defaults above are never pushed for a value this pass did not recompute.
        if ((j & 0xc0044L) != 0L) {
            ViewBindingAdapters.bindFlag(this.linearLayout, show);
        }
        if ((j & 0xc0080L) != 0L) {
            ViewBindingAdapters.bindFlag(this.groupLeaderboardBinding.getRoot(), leaderboardBandVisible);
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlayView, leaderboardBandVisible);
        }
        // Only a new view model or a full refresh re-sends models into the leaderboard and toolbar
        // bindings.
        if ((0xc0000L & j) != 0L) {
            this.groupLeaderboardBinding.setViewModel(groupLeaderboardVM);
            this.mboundView01.setGroupChatVM(gVM);
        }
        // The chat window binding and the overlay listener are updated together on bit 12, a new
        // view model or a full refresh.
        if ((j & 0xc1000L) != 0L) {
            this.chatWindowBinding.setViewModel(baseChatWindowVM);
            ChatReactionOverlayViewKt.setChatReactionOverlayListener(this.reactionOverlayView, reactionOverlayListener);
        }
        if ((j & 0xc0200L) != 0L) {
            // The input bar and mboundView11 always get opposite visibility from the same flag.
            this.chatInputBarBinding.getRoot().setVisibility(inputBarVisibility);
            ViewBindingAdapters.setVisible(this.mboundView11, Boolean.valueOf(cannotSendMessage));
        }
        if ((j & 0xc0001L) != 0L) {
            this.chatInputBarBinding.setChatInputBarVM(inputBarVM);
        }
        if ((j & 0xe1000L) != 0L) {
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlayView, reactions);
        }
        // Overlay visibility follows the reaction flag on bit 3 or bit 12; on bit 2 alone only the
        // show step below runs.
        if ((0xc1008L & j) != 0L) {
            ViewBindingAdapters.setVisible(this.reactionOverlayView, Boolean.valueOf(showReaction));
        }
        if ((j & 0xc100aL) != 0L) {
            // The long-press position and the flag are passed together, so both come from the same
            // pass.
            ChatReactionOverlayViewKt.showReactionView(this.reactionOverlayView, longPressData, showReaction);
        }
        if ((j & 0xc4014L) != 0L) {
            this.mboundView1.setExitOrContinueGroupVM(exitOrContinueGroupVM);
        }
        if ((0xc0800L & j) != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView5, Boolean.valueOf(notMemberOfGroup));
        }
        if ((0xc2000L & j) != 0L) {
            ViewBindingAdapters.bindFlag(this.subtitleText, bool3);
        }
        if ((0xc0400L & j) != 0L) {
            // titleText gets the mute message text, while its flag further down comes from the
            // user-muted field.
            TextViewBindingAdapter.setText(this.titleText, charSequence);
        }
        if ((j & 0xc8000L) != 0L) {
            ViewBindingAdapters.bindFlag(this.titleText, bool2);
        }
        // Included bindings run last, after this pass has handed them their new models, so they
        // bind against the current models.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.groupLeaderboardBinding);
        executeBindingsOn(this.chatWindowBinding);
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.chatInputBarBinding);
    }
}
