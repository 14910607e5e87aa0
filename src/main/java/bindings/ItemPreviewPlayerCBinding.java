package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11Pro.BR;

/**
 * Binding of item_preview_player_c (a special player in a chat's team card, o/BindingAdapters.kt's
 * specialPlayerListInChatCard; in no file: written from that call, variable playerInfo): the role's short name,
 * shown when the player holds one, and the player's name.
 */
public class ItemPreviewPlayerCBinding extends VmBinding<PreviewPlayerInfo> {
    public final TextView role;
    public final TextView name;

    public ItemPreviewPlayerCBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, BR.playerInfo);
        Object[] views = mapBindings(bindingComponent, root, 3, null, null);
        role = (TextView) views[1];
        name = (TextView) views[2];
        role.setTag(null);
        name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected Observable[] observed(PreviewPlayerInfo vm) {
        return new Observable[0];
    }

    @Override
    protected void bind(PreviewPlayerInfo vm) {
        role.setVisibility(vm.getHighlight() == null ? View.GONE : View.VISIBLE);
        role.setText(vm.getHighlight() == null ? "" : vm.getHighlight().getShortName());
        name.setText(vm.getTitle());
    }
}
