/*
 * Binds the reactions sheet from its view model through VmBinding. Only the count text is
 * observed: when it changes, the title is rebound. Each rebind also reads the tab flag and rewires
 * the close button.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11.chat.reaction.ReactionViewAllBottomSheetVM;
import com.app.dream11Pro.BR;

/**
 * Binding of the reactions sheet (fragment_chat_react_view_all_bottom_sheet, in no file: written from its view
 * model): the title with the count of reactions, the tabs shown outside a DM, and the close button.
 */
public class LayoutReactionViewAllBottomsheetBinding extends VmBinding<ReactionViewAllBottomSheetVM> {
    public final TextView titleView;
    public final View tabsView;
    public final View cancelView;

    public LayoutReactionViewAllBottomsheetBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: the root at index 0, then the title, tabs and cancel at indices 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutReactionViewAllBottomsheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, matching the single field that observed returns.
        super(bindingComponent, root, 1, BR.vm);
        titleView = (TextView) bindings[1];
        tabsView = (View) bindings[2];
        cancelView = (View) bindings[3];
        root.setTag(null);
        titleView.setTag(null);
        tabsView.setTag(null);
        cancelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected Observable[] observed(ReactionViewAllBottomSheetVM vm) {
        // The tab flag and the cancel action are left out. Changes to them show only after the
        // view model is set again or the binding is invalidated.
        return new Observable[] {vm.getCountText()};
    }

    @Override
    protected void bind(ReactionViewAllBottomSheetVM vm) {
        titleView.setText(vm.getCountText().get());
        tabsView.setVisibility(vm.getShowTabs() ? View.VISIBLE : View.GONE);
        // The listener captures the view model passed to this bind, so setting a new view model
        // rewires it on the next rebind.
        cancelView.setOnClickListener(v -> vm.getOnCancelClick().invoke());
    }
}
