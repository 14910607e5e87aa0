/*
 * Shows the pending message-request count above a horizontal row of request cards, both taken from
 * a RequestCenterPageVM. The constructor maps the two views and attaches one adapter. bind applies
 * the visibility flag to the count only, formats the count into a string resource, routes the tap
 * to the view model and replaces the adapter's items.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.RequestCenterPageVM;
import com.app.dream11.chat.viewmodels.RequestCenterItemVM;
import com.app.dream11Pro.BR;
import com.app.dream11Pro.R;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import shared.BindingListAdapter;

/**
 * Binding of the message-request carousel (PendingRequestCarousalComponent's layout, in no file: written from its
 * page view model, variable obj): the waiting count, whose tap opens the requests, over a row of request cards.
 */
public class ComponentChatRequestCarousalBinding extends VmBinding<RequestCenterPageVM> {
    public final TextView requestCount;
    public final RecyclerView requestList;
    private final BindingListAdapter<RequestCenterItemVM> adapter = new BindingListAdapter<>();

    public ComponentChatRequestCarousalBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are filled: the root, the count text and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ComponentChatRequestCarousalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots, one for each observable that observed returns.
        super(bindingComponent, root, 2, BR.obj);
        requestCount = (TextView) bindings[1];
        requestList = (RecyclerView) bindings[2];
        root.setTag(null);
        requestCount.setTag(null);
        requestList.setTag(null);
        requestList.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
        // Each request card is bound as variable obj inside adapter_pending_request_carousal_item.
        adapter.setItemBinding(ItemBinding.of(BR.obj, R.layout.adapter_pending_request_carousal_item));
        requestList.setAdapter(adapter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected Observable[] observed(RequestCenterPageVM vm) {
        return new Observable[] {vm.getRequestCountField(), vm.getVisibleField()};
    }

    @Override
    protected void bind(RequestCenterPageVM vm) {
        // Only the count line is hidden; the card row stays visible whatever the flag says.
        requestCount.setVisibility(vm.getVisibleField().get() ? View.VISIBLE : View.GONE);
        // The count is passed as the format argument of message_requests_count, so the resource
        // decides the wording around the number.
        requestCount.setText(requestCount.getResources().getString(R.string.message_requests_count, vm.getRequestCountField().get()));
        requestCount.setOnClickListener(v -> vm.onClick());
        // The same adapter instance receives each new item list.
        adapter.setItems(vm.getItems());
    }
}
