/*
 * Declares the views of the chat's GIF sheet layout as final fields, filled once by the
 * constructor, plus the bindable GifBottomSheetVM. setViewModel is left abstract, so only a
 * subclass stores and binds the page.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11.ui.CustomTabLayout;
import com.giphy.sdk.ui.views.GiphyGridView;

/** Binding of the chat's GIF sheet (layout bottomsheet_chat_gif): its search row, search tags and grid, and its page. */
public abstract class GifBottomSheetBinding extends ViewDataBinding {
    public final CustomEditTextView searchInput;
    public final GiphyGridView giphyGrid;
    public final ImageView searchBackButton;
    public final ImageView searchCloseButton;
    public final CoordinatorLayout rootLayout;
    public final LinearLayout searchContainer;
    public final CustomTabLayout searchTags;
    public final View searchDivider;
    @Bindable
    protected GifBottomSheetVM viewModel;

    /**
     * Each view argument is assigned to the field of the same name, so callers must pass them in
     * the declared order.
     */
    protected GifBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, CustomEditTextView searchInput,
            GiphyGridView giphyGrid, ImageView searchBackButton, ImageView searchCloseButton, CoordinatorLayout rootLayout,
            LinearLayout searchContainer, CustomTabLayout searchTags, View searchDivider) {
        // localFieldCount is how many observable fields this layout's expressions watch; it is
        // passed through for ViewDataBinding to track.
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.giphyGrid = giphyGrid;
        this.searchBackButton = searchBackButton;
        this.searchCloseButton = searchCloseButton;
        this.rootLayout = rootLayout;
        this.searchContainer = searchContainer;
        this.searchTags = searchTags;
        this.searchDivider = searchDivider;
    }

    public abstract void setViewModel(GifBottomSheetVM viewModel);
}
