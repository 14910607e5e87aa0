/*
 * Data-binding class for a full-screen image screen. It maps the layout's five binding slots and
 * wires in an included toolbar binding. On each rebind it copies the title and subtitle into the
 * toolbar, loads the image URL into a PhotoView with loading and error placeholders, and sets the
 * caption text and its visibility. A dirty bitmask, guarded by this object's monitor, records what
 * changed: 0x1 for a view model change and 0x2 for a full invalidation. executeBindings takes a
 * snapshot of the mask, clears it, and runs the update when either bit is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindings.ToolbarFullScreenImageBinding;

import com.app.dream11.chat.models.FullScreenImagePreviewData;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.R;
import com.github.chrisbanes.photoview.PhotoView;

public class FullScreenImageBindingImpl
        extends FullScreenImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five binding slots: 0 is the root ConstraintLayout, 1 the Toolbar, 2 the
        // PhotoView, 3 the caption text view and 4 the included toolbar binding. The count must
        // match the 5 passed to mapBindings.
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // the toolbar layout is included as binding 4 inside view 1
        sIncludes
                .setIncludes(
                        1,
                        new String[]{"toolbar_full_screen_image"},
                        new int[]{4},
                        new int[]{2131559012});
        // No views are mapped by id alone, so only the tagged views and the include fill the
        // bindings array.
        sViewsWithIds = null;
    }

    @NonNull
    private final ToolbarFullScreenImageBinding toolbarBinding;

    @NonNull
    private final PhotoView imageView;

    /**
     * Starts at -1, with every bit set, so work is pending from creation; the constructor's
     * invalidateAll then replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public FullScreenImageBindingImpl(
            @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // mapBindings fills a 5-slot Object[] from the root view, and the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FullScreenImageBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                         final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (Toolbar) bindings[1]
                , (CustomTextView) bindings[3]
        );
        // Clears the tags that mapBindings used to find these views, now that the views are held
        // in fields.
        toolbar.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        toolbarBinding = (ToolbarFullScreenImageBinding) bindings[4];
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.toolbarBinding);
        imageView = (PhotoView) bindings[2];
        imageView.setTag(null);
        captionView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2 rather than ORing, and also invalidates the toolbar
            // binding so that both rebind together.
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this binding has any dirty bit set or the included toolbar
            // binding has pending work of its own.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 53 is the id of the view model variable
        if (53 == variableId) {
            setViewModel((FullScreenImageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final FullScreenImageViewModel viewModel) {
        // Registers the view model as observed field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets the view model bit before requesting a rebind, so the next executeBindings
            // reads the new preview data.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the view model, is observed; any other field id returns
                // false and causes no rebind.
                return onViewModelChanged(fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(final int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the view model bit and returns true; any other property id
            // returns false and leaves the flags unchanged.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the update sets
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        FullScreenImageViewModel viewModel = this.viewModel;

        FullScreenImagePreviewData fullScreenImagePreviewData = null;
        String imageUrl = null;
        boolean viewModelCaptionGetterEmptyBoolean = false;
        String viewModelCaption = null;
        String viewModelSubTitle = null;

        // The mask 0x3 covers both bits: flags of 0x2 after invalidateAll and 0x1 after
        // setViewModel both pass.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null view model or null preview data leaves the title, subtitle, caption and URL
            // as null, and those nulls are passed on to the views.
            if (viewModel != null) {
                // read the preview data of the view model
                fullScreenImagePreviewData = viewModel.getPreviewData();
            }
            if (fullScreenImagePreviewData != null) {
                title = fullScreenImagePreviewData.getTitle();
                viewModelSubTitle = fullScreenImagePreviewData.getSubTitle();
                viewModelCaption = fullScreenImagePreviewData.getCaption();
                imageUrl = fullScreenImagePreviewData.getImageUrl();
            }


            // the caption is shown only when it has text
            viewModelCaptionGetterEmptyBoolean = !UrlUtils.isNullOrEmpty(viewModelCaption);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbarBinding.setTitle(title);
            this.toolbarBinding.setSubTitle(viewModelSubTitle);
            // Both placeholder drawables are resolved from the image view's context each time this
            // block runs.
            ImageBindingAdapters.loadImageWithPlaceholders(this.imageView, imageUrl, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_loading_placeholder), AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_error_placeholder), false, null, null, null);
            TextViewBindingAdapter.setText(this.captionView, viewModelCaption);
            ViewBindingAdapters.setVisible(this.captionView, viewModelCaptionGetterEmptyBoolean);
        }
        // The toolbar binding is executed on every pass, even when this binding's own flags were
        // clear, so its pending changes still apply.
        executeBindingsOn(toolbarBinding);
    }
}
