/*
 * Lays out the suggested-people card and fills it from a RecommendedProfileViewModel. The
 * constructor maps the title actions and the list once and attaches a horizontal adapter. bind
 * then reads the two visibility flags, wires both taps to the view model's presenter and hands the
 * profile list to the adapter.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11Pro.BR;
import com.app.dream11Pro.R;
import fonts.RecommendedProfileViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import o.ProfileRecommendationItem;
import shared.BindingListAdapter;

/**
 * Binding of the suggested people (ChatListSuggestedPeopleComponent's layout, in no file: written from its page view
 * model, variable presenter): a row of profile cards under the title and its see-all, with the find-contacts entry.
 */
public class ChatListSuggestedPeopleBinding extends VmBinding<RecommendedProfileViewModel> {
    public final TextView seeAll;
    public final TextView findContacts;
    public final RecyclerView profileList;
    /**
     * One adapter lives as long as the binding; each bind only swaps its items.
     */
    private final BindingListAdapter<ProfileRecommendationItem> adapter = new BindingListAdapter<>();

    public ChatListSuggestedPeopleBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are filled: the root, then see-all, find-contacts and the list, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ChatListSuggestedPeopleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots, matching the two observables that observed returns.
        super(bindingComponent, root, 2, BR.presenter);
        seeAll = (TextView) bindings[1];
        findContacts = (TextView) bindings[2];
        profileList = (RecyclerView) bindings[3];
        root.setTag(null);
        seeAll.setTag(null);
        findContacts.setTag(null);
        profileList.setTag(null);
        profileList.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
        // Each profile is bound as variable obj inside profile_recommendation_item.
        adapter.setItemBinding(ItemBinding.of(BR.obj, R.layout.profile_recommendation_item));
        profileList.setAdapter(adapter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected Observable[] observed(RecommendedProfileViewModel vm) {
        return new Observable[] {vm.isVisible(), vm.getFindContactVisible()};
    }

    @Override
    protected void bind(RecommendedProfileViewModel vm) {
        // Hides the whole card, title included, when the view model says it is not visible.
        getRoot().setVisibility(vm.isVisible().get() ? View.VISIBLE : View.GONE);
        findContacts.setVisibility(vm.getFindContactVisible().get() ? View.VISIBLE : View.GONE);
        // The listeners are set again on each bind, so a tap always reaches the presenter of the
        // view model bound last.
        seeAll.setOnClickListener(v -> vm.getPresenter().onSeeAllClicked());
        findContacts.setOnClickListener(v -> vm.getPresenter().onFindContactsClicked());
        adapter.setItems(vm.getProfiles());
    }
}
