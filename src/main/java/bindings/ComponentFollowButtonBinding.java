package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import app.FollowUnFollowVM;
import com.app.dream11.social.SocialHelper;
import com.app.dream11Pro.BR;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding of the follow button (FollowUnFollowComponent's layout, in no file: written from its page view model,
 * variable data): the connection status in the button's style (SocialHelper.bindStatus), whose tap goes to the page.
 */
public class ComponentFollowButtonBinding extends VmBinding<FollowUnFollowVM> {
    public final D11TextView followButton;

    public ComponentFollowButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2, BR.data);
        followButton = (D11TextView) mapBindings(bindingComponent, root, 1, null, null)[0];
        followButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected Observable[] observed(FollowUnFollowVM vm) {
        return new Observable[] {vm.statusField(), vm.booleanField()};
    }

    @Override
    protected void bind(FollowUnFollowVM vm) {
        SocialHelper.bindStatus(followButton, vm.statusField().get(), vm.booleanField().get());
        followButton.setOnClickListener(v -> vm.onClick());
    }
}
