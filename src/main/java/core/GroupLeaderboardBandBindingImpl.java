/*
 * Binds a GroupLeaderboardVM to a leaderboard band layout: a background drawable and a tagged
 * event handler on one view, visibility on another, and click listeners on two views. Changes are
 * tracked as bits in mDirtyFlags: bits 0–2 for the three observable fields, bit 3 for the view
 * model itself, bit 4 for full invalidation. Setters and field-change callbacks set bits and
 * request a rebind. executeBindings later takes and clears the bits and updates only the views
 * whose inputs changed. Both click sources route through onClick to startMultiTour.
 */
package core;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.presenters.TaggedViewEventHandler;
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.ui.DreamRecyclerView;

public class GroupLeaderboardBandBindingImpl extends GroupLeaderboardBandBinding implements o.ClickListener.Callback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public GroupLeaderboardBandBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's four views into the bindings array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GroupLeaderboardBandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching registration ids 0–2 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
                , (View) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (DreamRecyclerView) bindings[1]
                , (ImageView) bindings[3]
                );
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView3.setTag(null);
        this.multiTour.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new o.ClickListener(this, 1);
        mCallback2 = new o.ClickListener(this, 2);
        // Marks everything dirty so the first executeBindings attaches the listeners and reads all
        // three fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 is enough: every field mask in executeBindings includes 0x10, so
                // bit 4 alone forces every block to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 26 is the id this binding uses for its view model, the same id setViewModel notifies;
        // any other id is rejected with false.
        if (26 == variableId) {
            setViewModel((GroupLeaderboardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(GroupLeaderboardVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is in all three field masks, so a new view model rereads and re-registers
            // every observable field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id passed to updateRegistration; ids outside 0–2 are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLeaderBoardBackground(fieldId);
            case 1 :
                return onChangeViewModelTaggedViewEventHandler(fieldId);
            case 2 :
                return onChangeViewModelLeaderboardEntryPointBandVisibility(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLeaderBoardBackground(int fieldId) {
        // Only fieldId 0 marks the field dirty; any other field id leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaggedViewEventHandler(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeaderboardEntryPointBandVisibility(int fieldId) {
        if (fieldId == 0) {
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
        // Taking and zeroing the flags under the lock means a change arriving while views are
        // updated sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable ViewModelLeaderBoardBackgroundGet = null;
        TaggedViewEventHandler ViewModelTaggedViewEventHandlerGet = null;
        GroupLeaderboardVM ViewModel = mViewModel;
        Boolean ViewModelLeaderboardEntryPointBandVisibilityGet = null;

        // 0x1f covers all five bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is bits 0, 3 and 4: the background changed, the view model changed, or
            // everything was invalidated. Example: a background-only change sets 0x1 and skips the
            // other two reads.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<Drawable> ViewModelLeaderBoardBackground = null;
                if (ViewModel != null) {
                    // read viewModel.leaderBoardBackground
                    ViewModelLeaderBoardBackground = ViewModel.getGroupLeaderBoardBackground();
                }
                // Registering under id 0 moves the change listener to the current field, or drops
                // it when the view model or field is null, which leaves the drawable null.
                updateRegistration(0, ViewModelLeaderBoardBackground);
                if (ViewModelLeaderBoardBackground != null) {
                    ViewModelLeaderBoardBackgroundGet = ViewModelLeaderBoardBackground.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<TaggedViewEventHandler> ViewModelTaggedViewEventHandler = null;
                if (ViewModel != null) {
                    // read viewModel.tagged_view_event_handler
                    ViewModelTaggedViewEventHandler = ViewModel.getTaggedViewEventHandler();
                }
                updateRegistration(1, ViewModelTaggedViewEventHandler);
                if (ViewModelTaggedViewEventHandler != null) {
                    ViewModelTaggedViewEventHandlerGet = ViewModelTaggedViewEventHandler.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<Boolean> ViewModelLeaderboardEntryPointBandVisibility = null;
                if (ViewModel != null) {
                    // read viewModel.leaderboardEntryPointBandVisibility
                    ViewModelLeaderboardEntryPointBandVisibility = ViewModel.getLeaderboardEntryPointBandVisibility();
                }
                updateRegistration(2, ViewModelLeaderboardEntryPointBandVisibility);
                if (ViewModelLeaderboardEntryPointBandVisibility != null) {
                    ViewModelLeaderboardEntryPointBandVisibilityGet = ViewModelLeaderboardEntryPointBandVisibility.get();
                }
            }
        }
        // Click listeners are attached only on a full invalidation, since they do not depend on
        // view-model data.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.multiTour.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, ViewModelLeaderBoardBackgroundGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The tag string comes from a string resource resolved through mboundView1's resources
            // at bind time.
            CommonBindingAdapters.setTaggedViewEventHandler(this.mboundView1, 
                this.mboundView1.getResources().getString(2131886776), ViewModelTaggedViewEventHandlerGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            CommonBindingAdapters.setVisible(this.mboundView3, ViewModelLeaderboardEntryPointBandVisibilityGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {

        boolean ViewModelJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                GroupLeaderboardVM ViewModel = mViewModel;
                ViewModelJavaLangObjectNull = (ViewModel != null);
                // A click with no view model bound is ignored.
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.startMultiTour();
                }
                break;
            }
            case 2: {
                    GroupLeaderboardVM ViewModel1 = mViewModel;
                    ViewModelJavaLangObjectNull = (ViewModel1 != null);
                    if (ViewModelJavaLangObjectNull) {

                        ViewModel1.startMultiTour();
                    }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.leaderBoardBackground
        flag 1 (0x2L): viewModel.tagged_view_event_handler
        flag 2 (0x4L): viewModel.leaderboardEntryPointBandVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
