/*
 * Keeps a chat input bar's three bound views in step with a ChatWindowInputBarVM. Changes arrive
 * through setViewModel or setVariable, or through onFieldChange from two observed fields; each
 * sets a bit in mDirtyFlags under the object lock and leads to a rebind request. executeBindings
 * later takes and clears those bits and refreshes only the views whose inputs changed. The view
 * model is observed in slot 2, the gif flag in slot 0 and the CTA visibility in slot 1, and the
 * two fields are re-registered each time they are read.
 */
package fonts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11Pro.BR;
import com.garmeza.design.textview.D11TextView;

public class ChatWindowInputBarBinding extends ChatWindowInputBarBindingBase {
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three views that have an id but no binding expression to slots 4 to 6 of the
     * bindings array. Slots 0 to 3 hold the root and the three bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvChallengeCTA, 4);
        sViewsWithIds.put(R.id.llInloveChallenge, 5);
        sViewsWithIds.put(R.id.tvAddGif, 6);
    }
    // Dirty flags: 0x1 gif enabled, 0x2 challenge CTA visibility, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags = -1;
    
    public ChatWindowInputBarBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots are gathered from the layout tree: the root, the three bound views and the
        // three id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatWindowInputBarBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull Object[] bindings) {
        // The 3 is the number of observable slots this binding uses, matching registration ids 0
        // to 2 in onFieldChange.
        super(bindingComponent, root, 3
            ,(D11TextView) bindings[2], (LinearLayout) bindings[1]
            ,(ImageView) bindings[3]);
        this.challengeCtaText.setTag(null);
        // The bound views get their tags cleared, except the create-contest layout, which is given
        // a fixed string tag.
        this.createContestLayout.setTag("groupAdminIxtelinTagSet");
        this.addGifButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and requests a pass, so the first executeBindings runs every
        // branch.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any pending bits. Nothing is lost because 0x8 alone
            // satisfies every mask in executeBindings (0xd, 0xc and 0xe).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the variable id this binding accepts for its view model; any other id leaves the
        // binding untouched and returns false.
        if (33 == variableId) {
            setViewModel((ChatWindowInputBarVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(@androidx.annotation.Nullable ChatWindowInputBarVM ViewModel) {
        // Slot 2 is moved to observe the new view model before the field is swapped and the 0x4
        // bit is raised.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the gif flag, 1 for the CTA
        // visibility, 2 for the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeGifEnabled(fieldId);
            case 1 :
                return onChangeChallengeCTATextVisibility(fieldId);
            case 2 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeGifEnabled(int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. A notification for a specific
        // property id returns false and causes no rebind; the next two handlers follow the same
        // rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChallengeCTATextVisibility(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean gifEnabledValue = null;
        ChatWindowInputBarVM viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxChallengeCTATextVisibilityViewModelMChallengeCTATextVisibilityGetViewModel = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsGifEnabled = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnCreateContestClickedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean viewModelChallengeCTATextVisibility = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnAddGifClickedAndroidViewViewOnClickListener = null;
    
        // 0xf covers all four bits. Each inner mask combines one field bit with 0x4 and 0x8, so a
        // new view model or a full rebind refreshes everything, while a lone field change touches
        // only its own view. For example, flags 0x1 pass only the 0xd checks and update just the
        // gif button's flag.
        if ((dirtyFlags & 0xfL) != 0) {
    
    
            // With no view model or no gif field, gifEnabledValue stays null and bindFlag receives
            // null.
            if ((dirtyFlags & 0xdL) != 0) {
                        // read viewModel != null ? viewModel.isGifEnabled() : null
                viewModelIsGifEnabled = (viewModel) != null ? viewModel.isGifEnabled() : null;
                        // read viewModel.isGifEnabled()
                updateRegistration(0, viewModelIsGifEnabled);
    
                if (viewModelIsGifEnabled != null) {
                    // read viewModel.isGifEnabled().get()
                    gifEnabledValue = viewModelIsGifEnabled.get();
                }
            }
    
            // Click callbacks are read only when the view model itself changed or on a full
            // rebind; with a null view model both stay null and are handed to setClickAction as
            // null.
            if ((dirtyFlags & 0xcL) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel::onCreateContestClicked
                        viewModelOnCreateContestClickedAndroidViewViewOnClickListener = viewModel.getOnCreateContestClicked();
                        // read viewModel::onAddGifClicked
                        viewModelOnAddGifClickedAndroidViewViewOnClickListener = viewModel.getOnAddGifClicked();
                    }
            }
            // Visibility defaults to false when the view model or its observable is null.
            if ((dirtyFlags & 0xeL) != 0) {
    
    
                        // read viewModel != null ? viewModel.getChallengeCTATextVisibility() : null
                        viewModelChallengeCTATextVisibility = (viewModel) != null ? viewModel.getChallengeCTATextVisibility() : null;
                        // read viewModel.getChallengeCTATextVisibility()
                        updateRegistration(1, viewModelChallengeCTATextVisibility);
    
                        if (viewModelChallengeCTATextVisibility != null) {
                            // read viewModel.getChallengeCTATextVisibility().get()
                            androidxDatabindingViewDataBindingSafeUnboxChallengeCTATextVisibilityViewModelMChallengeCTATextVisibilityGetViewModel = viewModelChallengeCTATextVisibility.get();
                        }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
    
            o.ViewBindingAdapters.setVisible(this.challengeCtaText, androidxDatabindingViewDataBindingSafeUnboxChallengeCTATextVisibilityViewModelMChallengeCTATextVisibilityGetViewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
    
            o.ViewBindingAdapters.setClickAction(this.createContestLayout, viewModelOnCreateContestClickedAndroidViewViewOnClickListener);
            o.ViewBindingAdapters.setClickAction(this.addGifButton, viewModelOnAddGifClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
    
            o.ViewBindingAdapters.bindFlag(this.addGifButton, gifEnabledValue);
        }
    }
}
