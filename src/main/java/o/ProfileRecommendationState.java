/*
 * Holds observable UI state for a list of recommended profiles, for Android data binding. The
 * constructor fixes the callbacks, scroll listener and item binding. It starts the expanded,
 * refreshing and selected flags at false, with an empty profile list and an empty message. Views
 * read everything through the getters, while setProfileList and setIsExpanded push changes that
 * bound observers receive.
 */
package o;

import com.app.dream11.ui.DreamRecyclerView;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;

public final class ProfileRecommendationState {
    private final Callbacks callbacks;
    private androidx.databinding.ObservableField<Boolean> isExpanded;
    private androidx.databinding.ObservableField<Boolean> isRefreshing;
    private final DreamRecyclerView.ScrollListener scrollListener;
    private androidx.databinding.ObservableList<ProfileItem> profiles;
    private final ItemBinding<ProfileItem> reasonText;
    private final androidx.databinding.ObservableBoolean isSelected;
    private final androidx.databinding.ObservableField<String> message;
    private ProfileListener listener;

    public interface Callbacks {
        void onClose();
        void onRetry();
    }

    public ProfileRecommendationState(Callbacks callbacks, DreamRecyclerView.ScrollListener scrollListener, boolean shouldShowReasonsOnRecommendedProfile) {
        super();
        this.callbacks = callbacks;
        this.scrollListener = scrollListener;
        this.isExpanded = new androidx.databinding.ObservableField<>(false);
        this.isRefreshing = new androidx.databinding.ObservableField<>(false);
        this.profiles = new androidx.databinding.ObservableArrayList<>();
        // This first choice is built but not kept; only the second one is stored
        if (shouldShowReasonsOnRecommendedProfile) {
            ItemBinding.of(53, 2131558488);
        } else {
            ItemBinding.of(53, 2131558487);
        }

        // The flag picks which of two layout bindings, both using the same variable id, becomes
        // the item binding that getReasonText returns.
        ItemBinding<ProfileItem> metadata;
        if (shouldShowReasonsOnRecommendedProfile) {
            metadata = ItemBinding.of(53, 2131558459);
        } else {
            metadata = ItemBinding.of(53, 2131558460);
        }

        this.reasonText = metadata;
        // Starts unselected.
        this.isSelected = new androidx.databinding.ObservableBoolean(false);
        // Has no initial value, so get() returns null until a message is set.
        this.message = new androidx.databinding.ObservableField();
    }

    public final androidx.databinding.ObservableField<Boolean> isExpanded() {
        return this.isExpanded;
    }

    public final androidx.databinding.ObservableField<Boolean> isRefreshing() {
        return this.isRefreshing;
    }

    public final ProfileRecommendationState.Callbacks getCallbacks() {
        return this.callbacks;
    }

    public final DreamRecyclerView.ScrollListener getScrollListener() {
        return this.scrollListener;
    }

    public final androidx.databinding.ObservableList<ProfileItem> getProfileList() {
        return this.profiles;
    }

    public final ItemBinding<ProfileItem> getReasonText() {
        return this.reasonText;
    }

    public final androidx.databinding.ObservableBoolean isSelected() {
        return this.isSelected;
    }

    /**
     * Clears and refills the same ObservableList instead of replacing the field, so bound adapters
     * keep observing one instance. A null argument makes addAll throw after the list has already
     * been emptied.
     */
    public final void setProfileList(ArrayList<ProfileItem> profileList) {
        this.profiles.clear();
        this.profiles.addAll(profileList);
    }

    /**
     * ObservableField only notifies bound views when the new value differs from the stored one, so
     * setting the same flag twice triggers no rebinding.
     */
    public final void setIsExpanded(boolean flag) {
        ((androidx.databinding.ObservableField)this.isExpanded).set(flag);
    }

    public final androidx.databinding.ObservableField<String> getMessage() {
        return this.message;
    }

    public final void setListener(ProfileListener profileListener) {
        this.listener = profileListener;
    }

    /**
     * Returns null until setListener has been called.
     */
    public final ProfileListener getListener() {
        return this.listener;
    }
}
