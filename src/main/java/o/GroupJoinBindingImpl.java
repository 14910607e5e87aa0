/*
 * Binds a group-join screen's views to a view model: a progress bar, a content area with cover
 * image, group name and member count, an error panel and a join button. Changes are tracked as
 * bits in mDirtyFlags. setViewModel and the observable callbacks set bits under a lock and request
 * a rebind, and executeBindings later takes a snapshot, reads only the properties whose bits are
 * set and pushes them to the matching views. The view model, its loading field and its
 * hideInitialLoader field are observed under local ids 0, 1 and 2, which onFieldChange uses to
 * route callbacks.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.app.dream11.chat.viewmodels.GroupJoinVM;
import com.app.dream11.ui.CircularImageView;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.app.dream11Pro.R;

import common.GroupJoinBinding;

public class GroupJoinBindingImpl extends GroupJoinBinding implements ClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three views that have ids but no bindings to binding-array slots 10 to 12, while
     * slots 0 to 9 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupCoverImage, 10);
        sViewsWithIds.put(R.id.messagesList, 11);
        sViewsWithIds.put(R.id.text_permission_group_admin_only, 12);
    }
    private final View.OnClickListener mCallback6;
    private final ProgressBar mboundView1;
    private final LinearLayout mboundView2;
    private final CircularImageView mboundView3;
    private final CustomTextView mboundView4;
    private final LinearLayout mboundView5;
    private final CustomTextView mboundView6;
    private final LinearLayout mboundView7;
    private final CustomTextView mboundView8;
    private final CustomTextView mboundView9;

    public GroupJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout into a 13-slot array, which the private constructor then
        // unpacks by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GroupJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can register, matching local ids 0
        // to 2 used by updateRegistration.
        super(bindingComponent, root, 3
            , (DreamRecyclerView) bindings[11]
            , (CustomTextView) bindings[12]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CircularImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // The callback routes clicks to onClick with source id 1.
        mCallback6 = new ClickListener(this, 1);
        // Starts with the full-rebind bit, so the first executeBindings fills every view and
        // installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 stands for everything: every group mask tested in executeBindings
                // (0x87, 0x89, 0x91, 0xa1, 0xc1) includes it, so this single bit refreshes all
                // views. It overwrites rather than ORs because no finer bit adds anything once it
                // is set.
                mDirtyFlags = 0x80L;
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
        // Only variable id 25 is accepted, and any other id returns false without changing
        // anything.
        if (25 == variableId) {
            setViewModel((GroupJoinVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(GroupJoinVM ViewModel) {
        // Registers the new view model under local id 0, replacing any earlier one, so its
        // property changes arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every group mask, so a new view model refreshes all bound views. The
            // click listener is the exception, because only 0x80 reinstalls it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot from updateRegistration: 0 is the view model, 1
        // its loading field and 2 its hideInitialLoader field. A true return means a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
            case 1 :
                return onChangeLoading(fieldId);
            case 2 :
                return onChangeHideInitialLoader(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        // fieldId 0 signals that the whole object changed, so it sets the same bit as replacing
        // the view model and every group is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // cover image
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // group name
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // error message
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // group member count
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHideInitialLoader(int fieldId) {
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
        // The flags are copied and cleared under the lock before any view is touched. A change
        // that arrives during binding therefore sets fresh bits and is picked up by the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupJoinVM ViewModel = mViewModel;
        // showProgress starts true so that while loading it stays true whatever hideInitialLoader
        // holds.
        boolean showProgress = true;
        boolean progressVisible = false;
        String groupName;
        String errorMessage;
        String memberCountText;
        String coverImage;
        boolean isLoading;
        boolean errorEmpty;
        boolean showError;

        if ((dirtyFlags & 0xffL) != 0) {
                // Mask 0x91 covers a new view model, a group-name change or a full rebind; without
                // one of these the name is not read.
                groupName = (dirtyFlags & 0x91L) != 0 && ViewModel != null ? ViewModel.getGroupName() : null;
                long loadingDirtyFlags = dirtyFlags & 0x87L;
                if (loadingDirtyFlags != 0) {
                        androidx.databinding.ObservableField<Boolean> loading;
                        if (ViewModel != null) {
                                // read viewModel.loading
                                loading = ViewModel.isLoading();
                        } else {
                                loading = null;
                        }
                        // Re-registering under id 1 follows the loading field if the view model
                        // swaps it for another instance, and drops the observer when it is null.
                        updateRegistration(1, loading);
                        // safeUnbox turns a null Boolean into false, so a missing loading field
                        // counts as not loading.
                        isLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading != null ? loading.get() : null);
                        if (loadingDirtyFlags != 0) {
                                if(isLoading) {
                                        // Bits 0x200 and 0x100 never come from an observer. They
                                        // record which branch loading took, and only 0x100 (not
                                        // loading) lets hideInitialLoader be read below.
                                        dirtyFlags |= 0x200L;
                                }
                                else {
                                        dirtyFlags |= 0x100L;
                                }
                        }
                } else {
                        isLoading = false;
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                        if (ViewModel != null) {
                                // read viewModel.errorMessage
                                errorMessage = ViewModel.getErrorMessage();
                        } else {
                                errorMessage = null;
                        }
                        // errorEmpty and showError are always opposite here. errorEmpty drives the
                        // panel at mboundView7 and showError the one at mboundView5, so exactly
                        // one of the two is visible after an error refresh.
                        errorEmpty = TextChecks.isEmpty((CharSequence) errorMessage);
                        showError = !errorEmpty;
                } else {
                        errorMessage = null;
                        errorEmpty = false;
                        showError = false;
                }
                coverImage = (dirtyFlags & 0x89L) != 0 && ViewModel != null ? ViewModel.getCoverImage() : null;
                if ((dirtyFlags & 0xc1L) != 0) {
                        int groupMemberCount;
                        if (ViewModel != null) {
                                // read viewModel.groupMemberCount
                                groupMemberCount = ViewModel.getGroupMemberCount();
                        } else {
                                groupMemberCount = 0;
                        }
                        mboundView8.getResources().getQuantityString(2131755016, groupMemberCount, groupMemberCount);
                        // getQuantityString picks the plural form for groupMemberCount and also
                        // passes it as the format argument; with no view model the count is 0.
                        memberCountText = mboundView8.getResources().getQuantityString(2131755016, groupMemberCount, groupMemberCount);
                } else {
                        memberCountText = null;
                }
        } else {
                groupName = null;
                errorMessage = null;
                memberCountText = null;
                coverImage = null;
                isLoading = false;
                errorEmpty = false;
                showError = false;
        }
        boolean initialLoaderShown;
        // hideInitialLoader is read and re-registered only when loading is false. While loading,
        // its earlier observer registration under id 2 is left as it was.
        if ((dirtyFlags & 0x100L) != 0) {
                androidx.databinding.ObservableField<Boolean> hideInitialLoader;
                if (ViewModel != null) {
                        // read viewModel.hideInitialLoader
                        hideInitialLoader = ViewModel.getHideInitialLoader();
                } else {
                        hideInitialLoader = null;
                }
                updateRegistration(2, hideInitialLoader);
                initialLoaderShown = !androidx.databinding.ViewDataBinding.safeUnbox(hideInitialLoader != null ? hideInitialLoader.get() : null);
        } else {
                initialLoaderShown = false;
        }
        long progressDirtyFlags = 0x87L & dirtyFlags;
        boolean showContent;
        // Example: loading false and hideInitialLoader true give initialLoaderShown false, so
        // showProgress is false, the progress bar hides and the content area shows. Loading true
        // keeps showProgress true and hides the content.
        if (progressDirtyFlags != 0) {
                if (!isLoading) {
                        showProgress = initialLoaderShown;
                }
                showContent = !showProgress;
                progressVisible = showProgress;
        } else {
                showContent = false;
        }

        if (progressDirtyFlags != 0) {
                // The progress bar and the content area always receive opposite visibility.
                ViewBindingAdapters.setVisible(this.mboundView1, progressVisible);
                ViewBindingAdapters.setVisible(this.mboundView2, showContent);
        }
        if ((dirtyFlags & 0x89L) != 0) {
                // Mask 0x89 limits image reloads to a cover-image change, a new view model or a
                // full rebind.
                ImageBindingAdapters.loadImageWithPlaceholders(this.mboundView3, coverImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.ic_groups_default_profile), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.ic_groups_default_profile), false, null, null, null);
        }
        if ((dirtyFlags & 0x91L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, groupName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                ViewBindingAdapters.setVisible(this.mboundView5, showError);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, errorMessage);
                ViewBindingAdapters.setVisible(this.mboundView7, errorEmpty);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, memberCountText);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // The listener object never changes, so it is installed only on a full rebind
                // (0x80), not on every view model change.
                this.mboundView9.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The view model and handler are read at click time, so a click with no view model or no
        // join handler does nothing.
        GroupJoinVM ViewModel = mViewModel;
        boolean viewModelNotNull = (ViewModel) != (null);
        if (viewModelNotNull) {
            GroupJoinVM.GroupJoinHandler groupJoinHandler = ViewModel.getGroupJoinHandler();
            boolean groupJoinHandlerNotNull = (groupJoinHandler) != (null);
            if (groupJoinHandlerNotNull) {
                groupJoinHandler.onJoinRequested();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
