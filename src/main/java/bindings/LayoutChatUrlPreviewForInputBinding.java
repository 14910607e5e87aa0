package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11Pro.BR;

/** Binding of layout_chat_url_preview_for_input, the typed link's preview above the input bar: its title, shown while a preview is set. */
public class LayoutChatUrlPreviewForInputBinding extends VmBinding<UrlPreviewVM> {
    public final TextView title;

    public LayoutChatUrlPreviewForInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, BR.vm);
        title = (TextView) mapBindings(bindingComponent, root, 2, null, null)[1];
        root.setTag(null);
        title.setTag(null);
        setRootTag(root);
        setUrlPreviewVM(null);
    }

    public void setUrlPreviewVM(UrlPreviewVM vm) {
        setVariable(BR.vm, vm);
        getRoot().setVisibility(vm == null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected Observable[] observed(UrlPreviewVM vm) {
        return new Observable[0];
    }

    @Override
    protected void bind(UrlPreviewVM vm) {
        title.setText(vm.getTitle());
    }
}
