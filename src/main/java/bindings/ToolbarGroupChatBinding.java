/*
 * Binds the group chat toolbar from GroupChatVM through VmBinding. The group name and the
 * leaderboard icon's flag are observed in slots 0 and 1, so a change to either rebinds the whole
 * toolbar. Each rebind also reads the minimise and menu flags and rewires all five click listeners
 * to the view model's handler.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11Pro.BR;

/**
 * Binding of the group chat window's toolbar (toolbar_group_chat, variable groupChatVM; in no file: written from the
 * page's handler): back, the group's name (a tap opens the group's details), the group leaderboard's icon while the
 * page offers it, minimise and the menu, as the page asks.
 */
public class ToolbarGroupChatBinding extends VmBinding<GroupChatVM> {
    public final View backButton;
    public final TextView titleView;
    public final View leaderboardButton;
    public final View minimizeButton;
    public final View menuButton;

    public ToolbarGroupChatBinding(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped: the root, then back, title, leaderboard, minimise and menu at
        // indices 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ToolbarGroupChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two slots, one for each field that observed returns.
        super(bindingComponent, root, 2, BR.groupChatVM);
        backButton = (View) bindings[1];
        titleView = (TextView) bindings[2];
        leaderboardButton = (View) bindings[3];
        minimizeButton = (View) bindings[4];
        menuButton = (View) bindings[5];
        root.setTag(null);
        // Clears the binding tags of the five child views, indices 1 to 5.
        for (int i = 1; i < 6; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
    }

    public void setGroupChatVM(GroupChatVM vm) {
        // Going through setVariable registers the observed fields and invalidates, which a plain
        // field write would skip.
        setVariable(BR.groupChatVM, vm);
    }

    @Override
    protected Observable[] observed(GroupChatVM vm) {
        // The field at array index i goes into slot i. Adding a field here also requires raising
        // the 2 passed to super.
        return new Observable[] {vm.getChatWindowVM().getGroupName(), vm.getShouldShowGlMenuIcon()};
    }

    @Override
    protected void bind(GroupChatVM vm) {
        // The handler is read again on each bind, and the listeners capture it.
        GroupChatVM.Handler handler = vm.getHandler();
        backButton.setOnClickListener(v -> handler.onBackClicked());
        titleView.setText(vm.getChatWindowVM().getGroupName().get());
        titleView.setOnClickListener(v -> handler.onGroupDetailsRequested());
        // A null flag counts as false, so the icon is hidden.
        leaderboardButton.setVisibility(Boolean.TRUE.equals(vm.getShouldShowGlMenuIcon().get()) ? View.VISIBLE : View.GONE);
        leaderboardButton.setOnClickListener(v -> handler.onGLMenuItemClicked());
        // The minimise and menu flags are not observed. They take effect only on a rebind caused
        // by something else.
        minimizeButton.setVisibility(vm.isMinimizeButtonVisible() ? View.VISIBLE : View.GONE);
        minimizeButton.setOnClickListener(v -> handler.onMinimizeClick());
        menuButton.setVisibility(vm.getShouldShowMenu() ? View.VISIBLE : View.GONE);
        menuButton.setOnClickListener(v -> handler.onMenuItemClicked());
    }
}
