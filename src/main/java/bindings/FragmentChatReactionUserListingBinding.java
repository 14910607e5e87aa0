/*
 * Drives the reactions user list from a ChatReactionListingVM. The constructor maps the list,
 * loader and error views. bind shows the loader and the error from their flags, then gives the
 * list its paging listener and its paging switch.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11.chat.reaction.ChatReactionListingVM;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.app.dream11Pro.BR;

/**
 * Binding of a reactions sheet's page (fragment_chat_reaction_listing, in no file: written from its view model and
 * fragment): the users' list, which asks its listener for the next page while paging is on, the loader and the error.
 */
public class FragmentChatReactionUserListingBinding extends VmBinding<ChatReactionListingVM> {
    public final PaginationRecyclerView recyclerView;
    public final View loadingView;
    public final View errorView;

    public FragmentChatReactionUserListingBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are filled: the root, the list, the loader and the error view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentChatReactionUserListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots, one for each flag that observed returns.
        super(bindingComponent, root, 3, BR.vm);
        recyclerView = (PaginationRecyclerView) bindings[1];
        loadingView = (View) bindings[2];
        errorView = (View) bindings[3];
        root.setTag(null);
        recyclerView.setTag(null);
        loadingView.setTag(null);
        errorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected Observable[] observed(ChatReactionListingVM vm) {
        return new Observable[] {vm.isLoading(), vm.getHasError(), vm.isPaginationEnabled()};
    }

    @Override
    protected void bind(ChatReactionListingVM vm) {
        // Boolean.TRUE.equals treats a null value the same as false, so the loader is hidden until
        // the flag is set.
        loadingView.setVisibility(Boolean.TRUE.equals(vm.isLoading().get()) ? View.VISIBLE : View.GONE);
        errorView.setVisibility(Boolean.TRUE.equals(vm.getHasError().get()) ? View.VISIBLE : View.GONE);
        // The listener is handed over again on each bind, so the list asks the view model bound
        // last for the next page.
        recyclerView.setPaginationRecyclerViewListener(vm.getPaginationListener());
        recyclerView.setPaginationEnabled(vm.isPaginationEnabled().get());
    }
}
