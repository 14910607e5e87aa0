/*
 * Binds a UrlPreviewVM to a link-preview layout made of a LinearLayout, an ImageView and three
 * CustomTextViews. mDirtyFlags records pending work: bit 0x1 when the view model changes and bit
 * 0x2 for a full invalidation. executeBindings clears these bits under the object lock before
 * copying view-model values into the views. With a null view model every text is set to null, and
 * the container, image and title view are hidden.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

public class onProvideKeyboardShortcuts extends UrlPreviewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public onProvideKeyboardShortcuts(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the layout's 5 views, at the indexes the private constructor casts
        // them from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }

    private onProvideKeyboardShortcuts(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[4]
                , (ImageView) bindings[2]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.descriptionView.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.urlView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views get values even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; executeBindings tests the 0x3 mask, so bit 0x2 alone
            // makes it rebind every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 90 is handled; any other id returns false to show it was not applied.
        if (90 == variableId) {
            setUrlPreviewVM((UrlPreviewVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUrlPreviewVM(UrlPreviewVM vm) {
        this.urlPreviewVM = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 90 and schedules a rebind; the views change later, in
        // executeBindings.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change made during this
            // pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmHost = null;
        com.app.dream11.chat.viewmodels.UrlPreviewVM vm = urlPreviewVM;
        boolean vmImageUrlIsEmptyDescriptionText = false;
        java.lang.String vmHostImageUrl = null;
        IMessageViewTouchListener vmViewLongPressListener = null;
        boolean vmImageUrlIsEmptyImageViewIsVisibleVmIsNotNull = false;
        java.lang.String vmDescription = null;
        java.lang.String vmTitle = null;
        boolean vmIsNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // Getters are called only for a non-null view model; otherwise the locals keep their
            // null and false defaults.
            if (vm != null) {
                // read vm.viewLongPressListener
                vmViewLongPressListener = vm.getViewLongPressListener();
                // read vm.image
                vmHostImageUrl = vm.getImage();
                // read vm.host
                vmHost = vm.getHost();
                // read vm.description
                vmDescription = vm.getDescription();
                // read vm.title
                vmTitle = vm.getTitle();
            }


            // read vm != null
            vmIsNotNull = (vm) != (null);
            // read vm.image != null
            vmImageUrlIsEmptyImageViewIsVisibleVmIsNotNull = (vmHostImageUrl) != (null);
            // read vm.description != null
            vmImageUrlIsEmptyDescriptionText = (vmDescription) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Host text goes to descriptionView, the description to titleView and the title to
            // urlView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, vmHost);
            // The image view is shown only when the image URL is non-null, and the title view only
            // when the description is non-null.
            ViewBindingAdapters.setVisible(this.imageView, vmImageUrlIsEmptyImageViewIsVisibleVmIsNotNull);
            ImageBindingAdapters.loadImageWithRadius(this.imageView
                    , vmHostImageUrl
                    , null
                    , null
                    , (int) common.DimensionUtils.dpToPx(this.getRoot().getContext(), 8f)
                    );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, vmDescription);
            ViewBindingAdapters.setVisible(this.titleView, vmImageUrlIsEmptyDescriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlView, vmTitle);
            // The container is hidden when no view model is set; the long-press listener may then
            // be null.
            ViewBindingAdapters.setVisible(this.container, vmIsNotNull);
            BindingAdaptersKt.setChatMessageViewTouchListener(this.container, vmViewLongPressListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }

}
