/*
 * Backs a paged list of reacting-user items. The observable list feeds the recycler through the
 * item binding, the loading and error flags drive the screen state, and the pagination listener
 * and footer model are exposed for the pagination recycler view. It starts loading, with no error,
 * an empty list and pagination off, so a caller must clear loading, fill the list and enable
 * pagination as pages arrive.
 */
package com.app.dream11.chat.reaction;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.chat.ui.PaginationVM;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.app.dream11.ui.databinding.RxObservableField;

import kotlin.jvm.internal.Intrinsics;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class ChatReactionListingVM extends BaseObservable {

  private final PaginationRecyclerView.PaginationListener paginationListener;
  private final ObservableArrayList<ChatReactionUserItemVM> userList;
  private ItemBinding<ChatReactionUserItemVM> itemBinding;
  private final RxObservableField<Boolean> hasError;
  private final RxObservableField<Boolean> isLoading;
  private PaginationVM paginationVM;
  private final ObservableBoolean isPaginationEnabled;

  public ChatReactionListingVM(PaginationRecyclerView.PaginationListener paginationListener) {
    super();
    this.paginationListener = paginationListener;
    this.userList = new ObservableArrayList<>();
    // ItemBinding.of takes a binding variable id and a layout id, and every list item is bound
    // with this same pair.
    ItemBinding<ChatReactionUserItemVM> binding = ItemBinding.of(92,
        2131558475);
    // Throws if the factory returned null, so a bad binding fails here rather than later when a
    // row is bound.
    Intrinsics.checkNotNullExpressionValue(binding,
        "of<ChatReactionUserItemV…_chat_reaction_user_item)");
    this.itemBinding = binding;
    this.hasError = new RxObservableField<>(false);
    // Loading starts true so the first render shows the loading state before any page is
    // delivered.
    this.isLoading = new RxObservableField<>(true);
    this.paginationVM = new PaginationVM();
    // Pagination stays off until a caller sets this flag.
    this.isPaginationEnabled = new ObservableBoolean(false);
  }

  public final PaginationRecyclerView.PaginationListener getPaginationListener() {
    return this.paginationListener;
  }

  public final ObservableArrayList<ChatReactionUserItemVM> getUserList() {
    return this.userList;
  }

  public final ItemBinding<ChatReactionUserItemVM> getItemBinding() {
    return this.itemBinding;
  }

  public final void setItemBinding(ItemBinding<ChatReactionUserItemVM> itemBinding) {
    // A null binding is rejected with an exception rather than stored, and the same holds for
    // setPaginationVM below.
    Intrinsics.checkNotNullParameter(itemBinding, "<set-?>");
    this.itemBinding = itemBinding;
  }

  public final RxObservableField<Boolean> getHasError() {
    return this.hasError;
  }

  public final RxObservableField<Boolean> isLoading() {
    return this.isLoading;
  }

  public final PaginationVM getPaginationVM() {
    return this.paginationVM;
  }

  public final void setPaginationVM(PaginationVM paginationVM) {
    Intrinsics.checkNotNullParameter(paginationVM, "<set-?>");
    this.paginationVM = paginationVM;
  }

  public final ObservableBoolean isPaginationEnabled() {
    return this.isPaginationEnabled;
  }
}
