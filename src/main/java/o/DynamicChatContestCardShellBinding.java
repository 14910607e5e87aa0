/*
 * Binds a contest-card view model to the views of a chat contest card, including three nested
 * shell-loader layouts. Each observable field of the view model reports changes through
 * onFieldChange, which sets one bit per field in dirtyFlags. setViewModel and invalidateAll set
 * two higher bits that every update mask includes. executeBindings takes and clears those bits
 * under the lock, reads only the values whose masks match, re-registers each observable it reads,
 * and writes the values into views through binding adapters. The first and third loaders'
 * visibility comes from a loading flag and a data-loaded value, using extra bits derived during
 * the pass. The child loader bindings are invalidated, queried, given the lifecycle owner and
 * executed alongside this one.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

import java.util.Date;

import bindings.LayoutDynamicContestCardShellLoaderBinding;
import fonts.CountDownTimerListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Keeps the root layout and the two team name views in its own fields; every other view and the
 * three loader bindings go to the superclass, which exposes them as the fields used throughout
 * this class.
 */
public class DynamicChatContestCardShellBinding extends DynamicChatContestCardBinding {

    /**
     * Describes the three included loader layouts so mapBindings can place their bindings in slots
     * 27, 28 and 29 of the bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view resource ids to bindings-array slots 30 to 39, for views that mapBindings finds by
     * id rather than by binding tag.
     */
    private static final android.util.SparseIntArray viewIndexes;

    static {
        // Sized 40 to match the bindings array built in the public constructor; index 0 passed to
        // setIncludes is the root layout that contains the three includes.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        // All three includes use the same loader layout and differ only by slot; the constructor
        // hands slot 27 to the first loader, 28 to the prize-pool loader and 29 to the third
        // loader.
        includedLayouts.setIncludes(0,
                new String[]{"layout_dynamic_contest_card_shell_loader", "layout_dynamic_contest_card_shell_loader", "layout_dynamic_contest_card_shell_loader"},
                new int[]{27, 28, 29},
                new int[]{com.app.dream11Pro.R.layout.layout_dynamic_contest_card_shell_loader, com.app.dream11Pro.R.layout.layout_dynamic_contest_card_shell_loader, com.app.dream11Pro.R.layout.layout_dynamic_contest_card_shell_loader});
        // Filled once when the class loads, then only read by mapBindings for each new instance.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131363671, 30);
        viewIndexes.put(2131362398, 31);
        viewIndexes.put(2131362399, 32);
        viewIndexes.put(2131364118, 33);
        viewIndexes.put(2131363139, 34);
        viewIndexes.put(2131363460, 35);
        viewIndexes.put(2131363105, 36);
        viewIndexes.put(2131363311, 37);
        viewIndexes.put(2131364103, 38);
        viewIndexes.put(2131363401, 39);
    }

    /**
     * Root constraint layout taken from slot 0; executeBindings attaches the view model's
     * long-press touch listener to it.
     */
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Taken from slot 7; its text is reset only when the view model is replaced or everything is
     * invalidated.
     */
    @Nullable
    private final com.garmeza.design.textview.D11TextView team1NameView;
    /**
     * Taken from slot 8; it follows the same refresh rule as team1NameView.
     */
    @Nullable
    private final com.garmeza.design.textview.D11TextView team2NameView;
    /**
     * Bits 0 to 29 stand for local fields 0 to 29, bit 30 for a new view model and bit 31 for a
     * full invalidation; bits 32 and 33 exist only in the local copy made by executeBindings. The
     * initial all-ones value is replaced by bit 31 alone when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 40-slot array with views and included bindings,
     * which the private constructor then distributes.
     */
    public DynamicChatContestCardShellBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, includedLayouts, viewIndexes));
    }

    /**
     * The order of steps matters: the superclass receives its views first, then tags are cleared
     * and child bindings are registered, and invalidateAll comes last so the first pass sees a
     * fully wired binding.
     */
    private DynamicChatContestCardShellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 30 is the count of observable local fields; it matches onFieldChange's cases 0
        // to 29 and the registration ids used in executeBindings. Every other argument is cast
        // from a fixed slot, so a layout whose views sit in other slots fails here with a
        // ClassCastException.
        super(bindingComponent, root, 30
                , (android.widget.ImageView) bindings[19],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[12],
                (LayoutDynamicContestCardShellLoaderBinding) bindings[29],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
                (LayoutDynamicContestCardShellLoaderBinding) bindings[28],
                (LayoutDynamicContestCardShellLoaderBinding) bindings[27],
                (com.garmeza.design.textview.D11TextView) bindings[26],
                (com.garmeza.design.textview.D11TextView) bindings[18],
                (com.app.dream11.ui.CountDownTimerTextView) bindings[3],
                (com.garmeza.design.textview.D11TextView) bindings[24],
                (com.garmeza.design.textview.D11TextView) bindings[20],
                (com.garmeza.design.textview.D11TextView) bindings[13],
                (com.garmeza.design.textview.D11TextView) bindings[17],
                (com.garmeza.design.textview.D11TextView) bindings[25],
                (com.garmeza.design.textview.D11TextView) bindings[23],
                (com.garmeza.design.textview.D11TextView) bindings[4],
                (com.garmeza.design.textview.D11TextView) bindings[21],
                (com.garmeza.design.textview.D11TextView) bindings[22],
                (com.garmeza.design.textview.D11TextView) bindings[2],
                (com.garmeza.design.textview.D11TextView) bindings[1],
                (com.garmeza.design.textview.D11TextView) bindings[14],
                (com.garmeza.design.textview.D11TextView) bindings[11],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
        // mapBindings located these views through their tags; once they sit in fields, the tags
        // are cleared so the views carry no leftover binding markers.
        this.contestEntrySizeIconView.setTag(null);
        this.team1FlagView.setTag(null);
        this.team2FlagView.setTag(null);
        this.userWonView.setTag(null);
        // Registers the included loader binding as a child of this binding.
        setContainedBinding(this.thirdShellLoader);
        this.joinButtonLayout.setTag(null);
        this.joinedLayout.setTag(null);
        // Assigned here rather than in the superclass, because only this class holds the root
        // layout, and it must be assigned before its tag can be cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.team1NameView = (com.garmeza.design.textview.D11TextView) bindings[7];
        this.team1NameView.setTag(null);
        this.team2NameView = (com.garmeza.design.textview.D11TextView) bindings[8];
        this.team2NameView.setTag(null);
        this.notJoinedLayout.setTag(null);
        setContainedBinding(this.prizePoolShellLoader);
        setContainedBinding(this.firstShellLoader);
        this.tvCentreTextView.setTag(null);
        this.contestNameView.setTag(null);
        this.countDownTimerView.setTag(null);
        this.tvEndTextView.setTag(null);
        this.contestEntryTextView.setTag(null);
        this.highestRankLabelView.setTag(null);
        this.joinButton.setTag(null);
        this.tvLabelCentreView.setTag(null);
        this.tvLabelEndView.setTag(null);
        this.matchStatusView.setTag(null);
        this.prizePoolLabelView.setTag(null);
        this.prizePoolTextView.setTag(null);
        this.slugNameView.setTag(null);
        this.tourNameView.setTag(null);
        this.winningRankView.setTag(null);
        this.winningAmountView.setTag(null);
        this.winningLayout.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Marks every value dirty and asks for the first binding pass.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing into them; bit 31 alone is enough because every mask in
     * executeBindings contains it. For example, 0x80000000 & 0xc0002000 is non-zero, so
     * tourNameView is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80000000L;
        }
        // Each child keeps its own dirty flags, so each must be invalidated separately or its
        // views would keep stale values.
        firstShellLoader.invalidateAll();
        prizePoolShellLoader.invalidateAll();
        thirdShellLoader.invalidateAll();
        // Asks for a binding pass rather than running executeBindings directly.
        requestRebind();
    }

    /**
     * Returns true if this binding or any of the three children still has changes to apply; its
     * own flags are checked under the lock first, then each child in turn.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstShellLoader.hasPendingBindings()) {
            return true;
        }
        if (prizePoolShellLoader.hasPendingBindings()) {
            return true;
        }
        if (thirdShellLoader.hasPendingBindings()) {
            return true;
        }
        // Reached only when the own flags are zero and no child reports pending work.
        return false;
    }

    /**
     * Only variable id 14 is recognised and is routed to setViewModel; any other id returns false
     * so the caller knows the layout has no such variable, and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((DynamicChatContestCardVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Passing the same instance or null still sets bit 30 and asks for a rebind; with null,
     * executeBindings fills every value with null, 0 or false.
     */
    @Override
    public void setViewModel(@Nullable DynamicChatContestCardVM dynamicChatContestCardVM) {
        this.viewModel = dynamicChatContestCardVM;
        synchronized (this) {
            // Bit 30 is in every field mask, so a new view model makes executeBindings reread all
            // values and re-register each observable against the new instance.
            dirtyFlags |= 0x40000000L;
        }
        // Tells observers of this binding that property 14 has changed, before the rebind is
        // requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to each included loader, so their observations follow the same
     * owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstShellLoader.setLifecycleOwner(lifecycleOwner);
        prizePoolShellLoader.setLifecycleOwner(lifecycleOwner);
        thirdShellLoader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * ObservableField.set reports fieldId 0, so each handler below accepts only that value. A
     * handler returns true after setting its bit, which lets the framework schedule a rebind.
     * Unknown local ids and other field ids return false, and nothing is marked.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContestEntrySizeIconChanged(fieldId);
            case 1:
                return onTvEndTextValueChanged(fieldId);
            case 2:
                return onDynamicDataLoadingChanged(fieldId);
            case 3:
                return onPrizePoolShellLoadingVisibilityChanged(fieldId);
            case 4:
                return onWinningLayoutVisibilityChanged(fieldId);
            case 5:
                return onCountDownTimerVisibilityChanged(fieldId);
            case 6:
                return onUnusedField6Changed(fieldId);
            case 7:
                return onJoinedLayoutVisibilityChanged(fieldId);
            case 8:
                return onPrizePoolTextVisibilityChanged(fieldId);
            case 9:
                return onJoinButtonVisibilityChanged(fieldId);
            case 10:
                return onContestEntryTextChanged(fieldId);
            case 11:
                return onJoinButtonBackgroundResourceChanged(fieldId);
            case 12:
                return onNotJoinedLayoutVisibilityChanged(fieldId);
            case 13:
                return onTourNameChanged(fieldId);
            case 14:
                return onDynamicChatContestCardVmChanged(fieldId);
            case 15:
                return onRoundLockTimerDateChanged(fieldId);
            case 16:
                return onJoinButtonTextColorChanged(fieldId);
            case 17:
                return onWinningRankChanged(fieldId);
            case 18:
                return onTvLabelCentreChanged(fieldId);
            case 19:
                return onUnusedField19Changed(fieldId);
            case 20:
                return onMatchStatusColorChanged(fieldId);
            case 21:
                return onShowHighestRankLabelChanged(fieldId);
            case 22:
                return onDataLoadedChanged(fieldId);
            case 23:
                return onWinningAmountTextChanged(fieldId);
            case 24:
                return onJoinButtonTextChanged(fieldId);
            case 25:
                return onMatchStatusTextChanged(fieldId);
            case 26:
                return onTvLabelEndChanged(fieldId);
            case 27:
                return onPrizePoolTextChanged(fieldId);
            case 28:
                return onHasUserWonChanged(fieldId);
            case 29:
                return onTvCentreTextValueChanged(fieldId);
        }
        return false;
    }

    /**
     * Local field 0, the entry-size icon, sets bit 0x1; mask 0xc0000001 in executeBindings then
     * reloads the icon drawable.
     */
    private boolean onContestEntrySizeIconChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Field 1 sets bit 0x2; mask 0xc0000002 then resets tvEndTextView's text.
     */
    private boolean onTvEndTextValueChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Field 2, the loading flag, sets bit 0x4. That bit is part of the loader mask 0xc0400004, so
     * a change re-derives whether the first and third shell loaders show.
     */
    private boolean onDynamicDataLoadingChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Field 3 sets bit 0x8, which refreshes only the prize-pool loader through mask 0xc0000008.
     */
    private boolean onPrizePoolShellLoadingVisibilityChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Field 4 sets bit 0x10; mask 0xc0000010 then reapplies the winning layout's visibility.
     */
    private boolean onWinningLayoutVisibilityChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Field 5 sets bit 0x20; this one bit drives both the countdown timer view and the match
     * status view, which receive opposite flags.
     */
    private boolean onCountDownTimerVisibilityChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onUnusedField6Changed(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Field 7 sets bit 0x80 for the joined layout's visibility.
     */
    private boolean onJoinedLayoutVisibilityChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Field 8 sets bit 0x100; one flag then drives both the prize-pool label view and the
     * prize-pool text view.
     */
    private boolean onPrizePoolTextVisibilityChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Field 9 sets bit 0x200, which is applied to both the join button layout and the join button
     * itself.
     */
    private boolean onJoinButtonVisibilityChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Field 10 sets bit 0x400, which resets the contest entry text.
     */
    private boolean onContestEntryTextChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Field 11 sets bit 0x800; executeBindings then reapplies the join button background through
     * setBackgroundAnimated.
     */
    private boolean onJoinButtonBackgroundResourceChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Field 12 sets bit 0x1000 for the not-joined layout's visibility.
     */
    private boolean onNotJoinedLayoutVisibilityChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Field 13 sets bit 0x2000, which resets the tour name text.
     */
    private boolean onTourNameChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        return true;
    }

    private boolean onDynamicChatContestCardVmChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        return true;
    }

    /**
     * Field 15 sets bit 0x8000; executeBindings then hands the countdown view a new target date.
     */
    private boolean onRoundLockTimerDateChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        return true;
    }

    /**
     * Field 16 sets bit 0x10000, which reapplies the join button's text color.
     */
    private boolean onJoinButtonTextColorChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        return true;
    }

    /**
     * Field 17 sets bit 0x20000, which resets the winning rank text.
     */
    private boolean onWinningRankChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20000L;
        }
        return true;
    }

    /**
     * Field 18 sets bit 0x40000, which resets the centre label text.
     */
    private boolean onTvLabelCentreChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40000L;
        }
        return true;
    }

    private boolean onUnusedField19Changed(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80000L;
        }
        return true;
    }

    /**
     * Field 20 sets bit 0x100000, which reapplies the match status text color.
     */
    private boolean onMatchStatusColorChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100000L;
        }
        return true;
    }

    /**
     * Field 21 sets bit 0x200000 for the highest-rank label's visibility.
     */
    private boolean onShowHighestRankLabelChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x200000L;
        }
        return true;
    }

    /**
     * Field 22, the data-loaded value, sets bit 0x400000, which belongs to the loader mask
     * 0xc0400004. A change therefore re-reads the loading flag first, and reads the data-loaded
     * value itself only if loading is false.
     */
    private boolean onDataLoadedChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x400000L;
        }
        return true;
    }

    /**
     * Field 23 sets bit 0x800000, which resets the winning amount text.
     */
    private boolean onWinningAmountTextChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x800000L;
        }
        return true;
    }

    /**
     * Field 24 sets bit 0x1000000, which resets the join button's label.
     */
    private boolean onJoinButtonTextChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1000000L;
        }
        return true;
    }

    /**
     * Field 25 sets bit 0x2000000, which resets the match status text.
     */
    private boolean onMatchStatusTextChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2000000L;
        }
        return true;
    }

    /**
     * Field 26 sets bit 0x4000000, which resets the end label text.
     */
    private boolean onTvLabelEndChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4000000L;
        }
        return true;
    }

    /**
     * Field 27 sets bit 0x8000000, which resets the prize-pool text.
     */
    private boolean onPrizePoolTextChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8000000L;
        }
        return true;
    }

    /**
     * Field 28 sets bit 0x10000000, which mask 0xd0000000 matches for the user-won view.
     */
    private boolean onHasUserWonChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10000000L;
        }
        return true;
    }

    /**
     * Field 29 sets bit 0x20000000, which mask 0xe0000000 matches for the centre text view.
     */
    private boolean onTvCentreTextValueChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20000000L;
        }
        return true;
    }

    /**
     * Runs in two phases: it first reads every value whose bit or bit 30 or 31 is set,
     * re-registering observables as it goes, then writes each value to its views under the same
     * mask. Finally it runs the three child bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step, so a field that changes while the
        // views are being written sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once into a local, so every value in this pass comes from the
        // same instance.
        DynamicChatContestCardVM vm = viewModel;
        CountDownTimerListener countDowntimerListener;
        Boolean hasUserWonFlag;
        String team2Name;
        IMessageViewTouchListener viewLongPressListener;
        String prizePoolLabel;
        String slugName;
        int contestEntrySizeIconRes;
        Function0<Unit> onDynamicJoinButtonClicked;
        String team1Name;
        String contestName;
        boolean countDownTimerHidden;
        String tvLabelCentreString;
        int joinButtonTextColorValue;
        CharSequence joinButtonLabel;
        boolean dynamicDataLoadingValue;
        int joinButtonBackgroundRes;
        Boolean showHighestRankLabelFlag;
        String team1Flag;
        String team2Flag;
        String contestEntryString;
        String tvEndTextString;
        Date roundLockDate;
        Boolean countDownTimerVisible;
        String tvCentreTextString;
        Boolean prizePoolShellLoading;
        Boolean notJoinedLayoutVisible;
        String tvLabelEndString;
        String matchStatusString;
        int matchStatusColorValue;
        String prizePoolString;
        String tourNameString;
        CharSequence winningRankValue;
        CharSequence winningAmountValue;
        Boolean winningLayoutVisible;
        Boolean joinedLayoutVisible;
        Boolean prizePoolTextVisible;
        Boolean joinButtonVisible;
        // The outer mask covers bits 0 to 31 except 0x40, 0x4000 and 0x80000. When none of the
        // covered bits is set, the else branch gives every value its null, 0 or false default.
        if ((dirtyFlags & 0xfff7bfbfL) != 0) {
            // These plain getters return values that are not observed, so they are reread only
            // when bit 30 or 31 is set; with a null view model all of them stay null.
            if ((dirtyFlags & 0xc0000000L) != 0 && vm != null) {
                team1Flag = vm.getTeam1Flag();
                contestName = vm.getContestName();
                team2Flag = vm.getTeam2Flag();
                slugName = vm.getSlugName();
                team1Name = vm.getTeam1Name();
                prizePoolLabel = vm.getPrizePoolLabel();
                viewLongPressListener = vm.getViewLongPressListener();
                countDowntimerListener = vm.getCountDowntimerListener();
                onDynamicJoinButtonClicked = vm.getOnDynamicJoinButtonClicked();
                team2Name = vm.getTeam2Name();
            } else {
                team1Flag = null;
                contestName = null;
                team2Flag = null;
                slugName = null;
                team1Name = null;
                prizePoolLabel = null;
                viewLongPressListener = null;
                countDowntimerListener = null;
                onDynamicJoinButtonClicked = null;
                team2Name = null;
            }
            // Each block below follows one pattern. If the field's bit or bit 30 or 31 is set, it
            // fetches the observable, re-registers it under its local id so later set calls reach
            // onFieldChange, and reads its value. A null view model or a null observable yields
            // null.
            if ((dirtyFlags & 0xc0000001L) != 0) {
                androidx.databinding.ObservableField contestEntrySizeIcon;
                if (vm != null) {
                    contestEntrySizeIcon = vm.getContestEntrySizeIcon();
                } else {
                    contestEntrySizeIcon = null;
                }
                // Registering null under id 0 drops any listener previously held under that id, so
                // an old view model's field no longer triggers rebinds.
                updateRegistration(0, contestEntrySizeIcon);
                // safeUnbox turns a null Integer into 0, so an empty icon field passes resource 0
                // to setDrawableResource.
                contestEntrySizeIconRes = androidx.databinding.ViewDataBinding.safeUnbox(contestEntrySizeIcon != null
                        ? (Integer) contestEntrySizeIcon.get() : null);
            } else {
                contestEntrySizeIconRes = 0;
            }
            if ((dirtyFlags & 0xc0000002L) != 0) {
                androidx.databinding.ObservableField tvEndTextValue;
                if (vm != null) {
                    tvEndTextValue = vm.getTvEndTextValue();
                } else {
                    tvEndTextValue = null;
                }
                updateRegistration(1, tvEndTextValue);
                if (tvEndTextValue != null) {
                    tvEndTextString = (String) tvEndTextValue.get();
                } else {
                    tvEndTextString = null;
                }
            } else {
                tvEndTextString = null;
            }
            // The mask holds bit 22 (data loaded) as well as bit 2 (loading). For example, flags
            // of 0x400000 alone still enter this block and re-derive the loader state.
            long loadingDirtyFlags = dirtyFlags & 0xc0400004L;
            if (loadingDirtyFlags != 0) {
                androidx.databinding.ObservableField dynamicDataLoading;
                if (vm != null) {
                    dynamicDataLoading = vm.getDynamicDataLoading();
                } else {
                    dynamicDataLoading = null;
                }
                updateRegistration(2, dynamicDataLoading);
                dynamicDataLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(dynamicDataLoading != null
                        ? (Boolean) dynamicDataLoading.get() : null);
                if (loadingDirtyFlags != 0) {
                    // Only a non-loading state needs the data-loaded field read below
                    if (dynamicDataLoadingValue) {
                        // Bit 33 records a loading state only in the local copy of the flags, not
                        // in the field, so it never survives into a later pass.
                        dirtyFlags |= 0x200000000L;
                    } else {
                        // Bit 32 tells the later block to read and register the data-loaded
                        // observable.
                        dirtyFlags |= 0x100000000L;
                    }
                }
            } else {
                // When the loader mask is clear the loaders are not updated in this pass, so this
                // default never reaches a view.
                dynamicDataLoadingValue = false;
            }
            // The flag stays a Boolean and may be null; it is handed to setShowLoader exactly as
            // read.
            if ((dirtyFlags & 0xc0000008L) != 0) {
                androidx.databinding.ObservableField prizePoolShellLoadingVisibility;
                if (vm != null) {
                    prizePoolShellLoadingVisibility = vm.getPrizePoolShellLoadingVisibility();
                } else {
                    prizePoolShellLoadingVisibility = null;
                }
                updateRegistration(3, prizePoolShellLoadingVisibility);
                if (prizePoolShellLoadingVisibility != null) {
                    prizePoolShellLoading = (Boolean) prizePoolShellLoadingVisibility.get();
                } else {
                    prizePoolShellLoading = null;
                }
            } else {
                prizePoolShellLoading = null;
            }
            if ((dirtyFlags & 0xc0000010L) != 0) {
                androidx.databinding.ObservableField winningLayoutVisibility;
                if (vm != null) {
                    winningLayoutVisibility = vm.getWinningLayoutVisibility();
                } else {
                    winningLayoutVisibility = null;
                }
                updateRegistration(4, winningLayoutVisibility);
                if (winningLayoutVisibility != null) {
                    winningLayoutVisible = (Boolean) winningLayoutVisibility.get();
                } else {
                    winningLayoutVisible = null;
                }
            } else {
                winningLayoutVisible = null;
            }
            // The visibility is read as a Boolean, and its inverse is kept as a plain boolean for
            // the match status view.
            if ((dirtyFlags & 0xc0000020L) != 0) {
                androidx.databinding.ObservableField countDownTimerVisibility;
                if (vm != null) {
                    countDownTimerVisibility = vm.getCountDownTimerVisibility();
                } else {
                    countDownTimerVisibility = null;
                }
                updateRegistration(5, countDownTimerVisibility);
                if (countDownTimerVisibility != null) {
                    countDownTimerVisible = (Boolean) countDownTimerVisibility.get();
                } else {
                    countDownTimerVisible = null;
                }
                // safeUnbox maps null to false, so a missing timer flag makes countDownTimerHidden
                // true.
                countDownTimerHidden = !androidx.databinding.ViewDataBinding.safeUnbox(countDownTimerVisible);
            } else {
                // Neither value is used outside this mask, because the views they feed are written
                // under the same mask.
                countDownTimerVisible = null;
                countDownTimerHidden = false;
            }
            if ((dirtyFlags & 0xc0000080L) != 0) {
                androidx.databinding.ObservableField joinedLayoutVisibility;
                if (vm != null) {
                    joinedLayoutVisibility = vm.getJoinedLayoutVisibility();
                } else {
                    joinedLayoutVisibility = null;
                }
                updateRegistration(7, joinedLayoutVisibility);
                if (joinedLayoutVisibility != null) {
                    joinedLayoutVisible = (Boolean) joinedLayoutVisibility.get();
                } else {
                    joinedLayoutVisible = null;
                }
            } else {
                joinedLayoutVisible = null;
            }
            if ((dirtyFlags & 0xc0000100L) != 0) {
                androidx.databinding.ObservableField prizePoolTextVisibility;
                if (vm != null) {
                    prizePoolTextVisibility = vm.getPrizePoolTextVisibility();
                } else {
                    prizePoolTextVisibility = null;
                }
                updateRegistration(8, prizePoolTextVisibility);
                if (prizePoolTextVisibility != null) {
                    prizePoolTextVisible = (Boolean) prizePoolTextVisibility.get();
                } else {
                    prizePoolTextVisible = null;
                }
            } else {
                prizePoolTextVisible = null;
            }
            if ((dirtyFlags & 0xc0000200L) != 0) {
                androidx.databinding.ObservableField joinButtonVisibility;
                if (vm != null) {
                    joinButtonVisibility = vm.getJoinButtonVisibility();
                } else {
                    joinButtonVisibility = null;
                }
                updateRegistration(9, joinButtonVisibility);
                if (joinButtonVisibility != null) {
                    joinButtonVisible = (Boolean) joinButtonVisibility.get();
                } else {
                    joinButtonVisible = null;
                }
            } else {
                joinButtonVisible = null;
            }
            if ((dirtyFlags & 0xc0000400L) != 0) {
                androidx.databinding.ObservableField contestEntryText;
                if (vm != null) {
                    contestEntryText = vm.getContestEntryText();
                } else {
                    contestEntryText = null;
                }
                updateRegistration(10, contestEntryText);
                if (contestEntryText != null) {
                    contestEntryString = (String) contestEntryText.get();
                } else {
                    contestEntryString = null;
                }
            } else {
                contestEntryString = null;
            }
            if ((dirtyFlags & 0xc0000800L) != 0) {
                androidx.databinding.ObservableField joinButtonBackgroundResource;
                if (vm != null) {
                    joinButtonBackgroundResource = vm.getJoinButtonBackgroundResource();
                } else {
                    joinButtonBackgroundResource = null;
                }
                updateRegistration(11, joinButtonBackgroundResource);
                joinButtonBackgroundRes = androidx.databinding.ViewDataBinding.safeUnbox(joinButtonBackgroundResource != null
                        ? (Integer) joinButtonBackgroundResource.get() : null);
            } else {
                joinButtonBackgroundRes = 0;
            }
            if ((dirtyFlags & 0xc0001000L) != 0) {
                androidx.databinding.ObservableField notJoinedLayoutVisibility;
                if (vm != null) {
                    notJoinedLayoutVisibility = vm.getNotJoinedLayoutVisibility();
                } else {
                    notJoinedLayoutVisibility = null;
                }
                updateRegistration(12, notJoinedLayoutVisibility);
                if (notJoinedLayoutVisibility != null) {
                    notJoinedLayoutVisible = (Boolean) notJoinedLayoutVisibility.get();
                } else {
                    notJoinedLayoutVisible = null;
                }
            } else {
                notJoinedLayoutVisible = null;
            }
            if ((dirtyFlags & 0xc0002000L) != 0) {
                androidx.databinding.ObservableField tourName;
                if (vm != null) {
                    tourName = vm.getTourName();
                } else {
                    tourName = null;
                }
                updateRegistration(13, tourName);
                if (tourName != null) {
                    tourNameString = (String) tourName.get();
                } else {
                    tourNameString = null;
                }
            } else {
                tourNameString = null;
            }
            // The date is passed on unchanged, including null, to setTimerDate.
            if ((dirtyFlags & 0xc0008000L) != 0) {
                androidx.databinding.ObservableField roundLockTimerDate;
                if (vm != null) {
                    roundLockTimerDate = vm.getRoundLockTimerDate();
                } else {
                    roundLockTimerDate = null;
                }
                updateRegistration(15, roundLockTimerDate);
                if (roundLockTimerDate != null) {
                    roundLockDate = (Date) roundLockTimerDate.get();
                } else {
                    roundLockDate = null;
                }
            } else {
                roundLockDate = null;
            }
            if ((dirtyFlags & 0xc0010000L) != 0) {
                androidx.databinding.ObservableField joinButtonTextColor;
                if (vm != null) {
                    joinButtonTextColor = vm.getJoinButtonTextColor();
                } else {
                    joinButtonTextColor = null;
                }
                updateRegistration(16, joinButtonTextColor);
                joinButtonTextColorValue = androidx.databinding.ViewDataBinding.safeUnbox(joinButtonTextColor != null
                        ? (Integer) joinButtonTextColor.get() : null);
            } else {
                joinButtonTextColorValue = 0;
            }
            if ((dirtyFlags & 0xc0020000L) != 0) {
                androidx.databinding.ObservableField winningRank;
                if (vm != null) {
                    winningRank = vm.getWinningRank();
                } else {
                    winningRank = null;
                }
                updateRegistration(17, winningRank);
                if (winningRank != null) {
                    winningRankValue = (CharSequence) winningRank.get();
                } else {
                    winningRankValue = null;
                }
            } else {
                winningRankValue = null;
            }
            if ((dirtyFlags & 0xc0040000L) != 0) {
                androidx.databinding.ObservableField tvLabelCentre;
                if (vm != null) {
                    tvLabelCentre = vm.getTvLabelCentre();
                } else {
                    tvLabelCentre = null;
                }
                updateRegistration(18, tvLabelCentre);
                if (tvLabelCentre != null) {
                    tvLabelCentreString = (String) tvLabelCentre.get();
                } else {
                    tvLabelCentreString = null;
                }
            } else {
                tvLabelCentreString = null;
            }
            if ((dirtyFlags & 0xc0100000L) != 0) {
                androidx.databinding.ObservableField matchStatusColor;
                if (vm != null) {
                    matchStatusColor = vm.getMatchStatusColor();
                } else {
                    matchStatusColor = null;
                }
                updateRegistration(20, matchStatusColor);
                matchStatusColorValue = androidx.databinding.ViewDataBinding.safeUnbox(matchStatusColor != null
                        ? (Integer) matchStatusColor.get() : null);
            } else {
                matchStatusColorValue = 0;
            }
            if ((dirtyFlags & 0xc0200000L) != 0) {
                androidx.databinding.ObservableField showHighestRankLabel;
                if (vm != null) {
                    showHighestRankLabel = vm.getShowHighestRankLabel();
                } else {
                    showHighestRankLabel = null;
                }
                updateRegistration(21, showHighestRankLabel);
                if (showHighestRankLabel != null) {
                    showHighestRankLabelFlag = (Boolean) showHighestRankLabel.get();
                } else {
                    showHighestRankLabelFlag = null;
                }
            } else {
                showHighestRankLabelFlag = null;
            }
            if ((dirtyFlags & 0xc0800000L) != 0) {
                androidx.databinding.ObservableField winningAmountText;
                if (vm != null) {
                    winningAmountText = vm.getWinningAmountText();
                } else {
                    winningAmountText = null;
                }
                updateRegistration(23, winningAmountText);
                if (winningAmountText != null) {
                    winningAmountValue = (CharSequence) winningAmountText.get();
                } else {
                    winningAmountValue = null;
                }
            } else {
                winningAmountValue = null;
            }
            if ((dirtyFlags & 0xc1000000L) != 0) {
                androidx.databinding.ObservableField joinButtonText;
                if (vm != null) {
                    joinButtonText = vm.getJoinButtonText();
                } else {
                    joinButtonText = null;
                }
                updateRegistration(24, joinButtonText);
                if (joinButtonText != null) {
                    joinButtonLabel = (CharSequence) joinButtonText.get();
                } else {
                    joinButtonLabel = null;
                }
            } else {
                joinButtonLabel = null;
            }
            if ((dirtyFlags & 0xc2000000L) != 0) {
                androidx.databinding.ObservableField matchStatusText;
                if (vm != null) {
                    matchStatusText = vm.getMatchStatusText();
                } else {
                    matchStatusText = null;
                }
                updateRegistration(25, matchStatusText);
                if (matchStatusText != null) {
                    matchStatusString = (String) matchStatusText.get();
                } else {
                    matchStatusString = null;
                }
            } else {
                matchStatusString = null;
            }
            if ((dirtyFlags & 0xc4000000L) != 0) {
                androidx.databinding.ObservableField tvLabelEnd;
                if (vm != null) {
                    tvLabelEnd = vm.getTvLabelEnd();
                } else {
                    tvLabelEnd = null;
                }
                updateRegistration(26, tvLabelEnd);
                if (tvLabelEnd != null) {
                    tvLabelEndString = (String) tvLabelEnd.get();
                } else {
                    tvLabelEndString = null;
                }
            } else {
                tvLabelEndString = null;
            }
            if ((dirtyFlags & 0xc8000000L) != 0) {
                androidx.databinding.ObservableField prizePoolText;
                if (vm != null) {
                    prizePoolText = vm.getPrizePoolText();
                } else {
                    prizePoolText = null;
                }
                updateRegistration(27, prizePoolText);
                if (prizePoolText != null) {
                    prizePoolString = (String) prizePoolText.get();
                } else {
                    prizePoolString = null;
                }
            } else {
                prizePoolString = null;
            }
            // Mask 0xd0000000 is bit 28 plus bits 30 and 31.
            if ((dirtyFlags & 0xd0000000L) != 0) {
                androidx.databinding.ObservableField hasUserWon;
                if (vm != null) {
                    hasUserWon = vm.getHasUserWon();
                } else {
                    hasUserWon = null;
                }
                updateRegistration(28, hasUserWon);
                if (hasUserWon != null) {
                    hasUserWonFlag = (Boolean) hasUserWon.get();
                } else {
                    hasUserWonFlag = null;
                }
            } else {
                hasUserWonFlag = null;
            }
            // Mask 0xe0000000 is bit 29 plus bits 30 and 31.
            if ((dirtyFlags & 0xe0000000L) != 0) {
                androidx.databinding.ObservableField tvCentreTextValue;
                if (vm != null) {
                    tvCentreTextValue = vm.getTvCentreTextValue();
                } else {
                    tvCentreTextValue = null;
                }
                updateRegistration(29, tvCentreTextValue);
                if (tvCentreTextValue != null) {
                    tvCentreTextString = (String) tvCentreTextValue.get();
                } else {
                    tvCentreTextString = null;
                }
            } else {
                tvCentreTextString = null;
            }
        } else {
            // These defaults apply when no covered bit is set. Every write below is then guarded
            // by a mask that is also clear, so none of these values reaches a view.
            countDowntimerListener = null;
            hasUserWonFlag = null;
            joinButtonVisible = null;
            team2Name = null;
            viewLongPressListener = null;
            prizePoolLabel = null;
            slugName = null;
            contestEntrySizeIconRes = 0;
            onDynamicJoinButtonClicked = null;
            team1Name = null;
            joinedLayoutVisible = null;
            contestName = null;
            countDownTimerHidden = false;
            tvLabelCentreString = null;
            joinButtonTextColorValue = 0;
            joinButtonLabel = null;
            dynamicDataLoadingValue = false;
            joinButtonBackgroundRes = 0;
            showHighestRankLabelFlag = null;
            team1Flag = null;
            team2Flag = null;
            contestEntryString = null;
            tvEndTextString = null;
            roundLockDate = null;
            countDownTimerVisible = null;
            tvCentreTextString = null;
            prizePoolShellLoading = null;
            notJoinedLayoutVisible = null;
            tvLabelEndString = null;
            matchStatusString = null;
            matchStatusColorValue = 0;
            prizePoolTextVisible = null;
            prizePoolString = null;
            tourNameString = null;
            winningRankValue = null;
            winningAmountValue = null;
            winningLayoutVisible = null;
        }
        // This is decided in two steps: the data-loaded check below runs only when loading is
        // false, then the loading flag can force the result to true.
        boolean showShellLoader;
        // Bit 32 was set earlier only when the loading flag read false in this pass. When loading
        // is true, the data-loaded observable is neither read nor re-registered here.
        if ((dirtyFlags & 0x100000000L) != 0) {
            androidx.databinding.ObservableField dataLoaded;
            if (vm != null) {
                dataLoaded = vm.isDataLoaded();
            } else {
                dataLoaded = null;
            }
            updateRegistration(22, dataLoaded);
            // The result is true only when the data-loaded observable is missing or holds null;
            // any Boolean value, true or false, gives false. For example, a null view model makes
            // dataLoaded null, so the loaders show.
            if ((dataLoaded != null ? (Boolean) dataLoaded.get() : null) == null) {
                showShellLoader = true;
            } else {
                showShellLoader = false;
            }
        } else {
            showShellLoader = false;
        }
        // The shell loaders always show while dynamic data is loading
        long loadingDirtyFlags = dirtyFlags & 0xc0400004L;
        // For example, loading true sets bit 33 and skips bit 32, so showShellLoader starts false
        // and becomes true here; loading false keeps the result of the data-loaded check.
        if (loadingDirtyFlags != 0) {
            if (dynamicDataLoadingValue) {
                showShellLoader = true;
            }
        } else {
            // The value is unused in this case, because the loader update below is guarded by the
            // same mask.
            showShellLoader = false;
        }
        // Each view is written only when its own bit or bit 30 or 31 is set, so an unrelated field
        // change leaves it untouched.
        if ((dirtyFlags & 0xc0000001L) != 0) {
            BindingAdaptersKt.setDrawableResource(this.contestEntrySizeIconView, contestEntrySizeIconRes);
        }
        // Listeners, names and flags are written together, since all of them come from the plain
        // getters read under bits 30 and 31.
        if ((dirtyFlags & 0xc0000000L) != 0) {
            // Both drawable arguments get the same default flag drawable, resolved from the flag
            // view's own context; the remaining arguments are fixed.
            ImageBindingAdapters.loadImageWithPlaceholders(this.team1FlagView, team1Flag,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.team1FlagView.getContext(),
                    com.app.dream11Pro.R.drawable.new_flag_default),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.team1FlagView.getContext(),
                    com.app.dream11Pro.R.drawable.new_flag_default), false, null, null, null);
            ImageBindingAdapters.loadImageWithPlaceholders(this.team2FlagView, team2Flag,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.team2FlagView.getContext(),
                    com.app.dream11Pro.R.drawable.new_flag_default),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.team2FlagView.getContext(),
                    com.app.dream11Pro.R.drawable.new_flag_default), false, null, null, null);
            // Passing null here hands the adapter a null listener whenever the view model is null.
            BindingAdaptersKt.setChatMessageViewTouchListener(this.rootLayout, viewLongPressListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.team1NameView, team1Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.team2NameView, team2Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contestNameView, contestName);
            // The countdown listener is set before setTimerDate may run below in the same pass.
            this.countDownTimerView.setOnCountDownTimerListener(countDowntimerListener);
            // The click action is the view model's function; with a null view model the button
            // receives null.
            ViewBindingAdapters.setClickAction(this.joinButton, onDynamicJoinButtonClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizePoolLabelView, prizePoolLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slugNameView, slugName);
        }
        // setVisibilityFlag receives the Boolean as read, so null is passed through when the field
        // is empty.
        if ((dirtyFlags & 0xd0000000L) != 0) {
            BindingAdaptersKt.setVisibilityFlag(this.userWonView, hasUserWonFlag);
        }
        // The first and third loaders share one derived value, while the prize-pool loader gets
        // its own flag further down.
        if (loadingDirtyFlags != 0) {
            this.thirdShellLoader.setShowLoader(showShellLoader);
            this.firstShellLoader.setShowLoader(showShellLoader);
        }
        // One flag drives both the join button layout and the join button.
        if ((dirtyFlags & 0xc0000200L) != 0) {
            BindingAdaptersKt.setVisibilityFlag(this.joinButtonLayout, joinButtonVisible);
            BindingAdaptersKt.setVisibilityFlag(this.joinButton, joinButtonVisible);
        }
        if ((dirtyFlags & 0xc0000080L) != 0) {
            BindingAdaptersKt.setVisibilityFlag(this.joinedLayout, joinedLayoutVisible);
        }
        if ((dirtyFlags & 0xc0001000L) != 0) {
            BindingAdaptersKt.setVisibilityFlag(this.notJoinedLayout, notJoinedLayoutVisible);
        }
        // The prize-pool loader follows its own observable rather than the loading or data-loaded
        // state.
        if ((dirtyFlags & 0xc0000008L) != 0) {
            this.prizePoolShellLoader.setShowLoader(prizePoolShellLoading);
        }
        if ((dirtyFlags & 0xe0000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCentreTextView, tvCentreTextString);
        }
        // Both views are written under one mask, because a single visibility field decides them.
        if ((dirtyFlags & 0xc0000020L) != 0) {
            BindingAdaptersKt.setVisibilityFlag(this.countDownTimerView, countDownTimerVisible);
            // The match status view gets the inverse of the timer flag; for example, a timer flag
            // of true gives the match status view false, and a null timer flag gives it true.
            BindingAdaptersKt.setVisibilityFlag(this.matchStatusView, Boolean.valueOf(countDownTimerHidden));
        }
        if ((dirtyFlags & 0xc0008000L) != 0) {
            // Only the date varies; the false and null arguments are fixed.
            ViewBindingAdapters.setTimerDate(this.countDownTimerView, roundLockDate, false, null);
        }
        if ((dirtyFlags & 0xc0000002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTextView, tvEndTextString);
        }
        if ((dirtyFlags & 0xc0000400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contestEntryTextView, contestEntryString);
        }
        if ((dirtyFlags & 0xc0200000L) != 0) {
            BindingAdaptersKt.setVisibilityFlag(this.highestRankLabelView, showHighestRankLabelFlag);
        }
        if ((dirtyFlags & 0xc0000800L) != 0) {
            // Receives 0 when the background observable is missing or holds null.
            BindingAdaptersKt.setBackgroundAnimated(this.joinButton, joinButtonBackgroundRes);
        }
        if ((dirtyFlags & 0xc1000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinButton, joinButtonLabel);
        }
        if ((dirtyFlags & 0xc0010000L) != 0) {
            // The color is 0 when the observable is missing or null, after safeUnbox.
            this.joinButton.setTextColor(joinButtonTextColorValue);
        }
        if ((dirtyFlags & 0xc0040000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelCentreView, tvLabelCentreString);
        }
        if ((dirtyFlags & 0xc4000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelEndView, tvLabelEndString);
        }
        if ((dirtyFlags & 0xc2000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchStatusView, matchStatusString);
        }
        if ((dirtyFlags & 0xc0100000L) != 0) {
            this.matchStatusView.setTextColor(matchStatusColorValue);
        }
        // The prize-pool label and text views share one visibility flag.
        if ((dirtyFlags & 0xc0000100L) != 0) {
            BindingAdaptersKt.setVisibilityFlag(this.prizePoolLabelView, prizePoolTextVisible);
            BindingAdaptersKt.setVisibilityFlag(this.prizePoolTextView, prizePoolTextVisible);
        }
        if ((dirtyFlags & 0xc8000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizePoolTextView, prizePoolString);
        }
        if ((dirtyFlags & 0xc0002000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tourNameView, tourNameString);
        }
        if ((dirtyFlags & 0xc0020000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.winningRankView, winningRankValue);
        }
        if ((dirtyFlags & 0xc0800000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.winningAmountView, winningAmountValue);
        }
        if ((dirtyFlags & 0xc0000010L) != 0) {
            BindingAdaptersKt.setVisibilityFlag(this.winningLayout, winningLayoutVisible);
        }
        // Child bindings run last, after the values above have been passed to them, so their
        // pending changes are applied within this same pass.
        executeBindingsOn(firstShellLoader);
        executeBindingsOn(prizePoolShellLoader);
        executeBindingsOn(thirdShellLoader);
    }
}
