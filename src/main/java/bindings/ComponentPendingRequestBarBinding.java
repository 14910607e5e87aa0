package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import app.RequestCenterPageVM;
import com.app.dream11Pro.BR;
import com.app.dream11Pro.R;

/**
 * Binding of the message-request bar (PendingRequestBarComponent's layout, in no file: written from its page view
 * model, variable data): the waiting count, shown once known, whose tap opens the requests.
 */
public class ComponentPendingRequestBarBinding extends VmBinding<RequestCenterPageVM> {
    public final TextView requestCount;

    public ComponentPendingRequestBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2, BR.data);
        requestCount = (TextView) mapBindings(bindingComponent, root, 1, null, null)[0];
        requestCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected Observable[] observed(RequestCenterPageVM vm) {
        return new Observable[] {vm.getRequestCountField(), vm.getVisibleField()};
    }

    @Override
    protected void bind(RequestCenterPageVM vm) {
        requestCount.setVisibility(vm.getVisibleField().get() ? View.VISIBLE : View.GONE);
        requestCount.setText(requestCount.getResources().getString(R.string.message_requests_count, vm.getRequestCountField().get()));
        requestCount.setOnClickListener(v -> vm.onClick());
    }
}
