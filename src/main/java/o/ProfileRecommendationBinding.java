/*
 * Binds a ProfileRecommendationItem to a profile card: the title, subtitle, profile image, user
 * type badge, follow component and a tracking layout. Card clicks go to the item's click listener.
 * The item arrives through variable id 53 or setOffset, and the item's image URL field is watched
 * as local field 0. Each source ORs a bit into dirtyFlags and asks for a rebind. executeBindings
 * takes and clears the bits under the lock and then updates only the view groups those bits cover.
 * For example, a URL-only change reloads just the image.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.core.performance.D11ConstraintLayoutTracker;
import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.social.profilerecommendation.FollowUnFollowComponent;
import com.app.dream11.ui.CircularImageView;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

public class ProfileRecommendationBinding extends ProfileRecommendationBindingBase implements ClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps two views that have no bindings to slots 7 and 8 of the nine-slot bindings array.
     */
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener clickCallback;
    private final FollowUnFollowComponent followUnFollowComponent;
    // Bit 0: image url field changed, bit 1: item changed, bit 2: full rebind.
    private long dirtyFlags = -1L;
    private final CardView cardView;
    private final D11ConstraintLayoutTracker constraintLayoutTracker;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tickIcon, 7);
        viewsWithIds.put(R.id.verticalGuidelineInfinity, 8);
    }

    public ProfileRecommendationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private ProfileRecommendationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields (the URL field). Slots 4, 2, 5 and 3 become the
        // badge icon, image, subtitle and title.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (CircularImageView) bindings[2],
                (D11TextView) bindings[5], (D11TextView) bindings[3]);
        // Clears the tags that mapBindings used to locate each view.
        this.userTypeIcon.setTag(null);
        this.profileImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.constraintLayoutTracker = (D11ConstraintLayoutTracker) bindings[1];
        this.constraintLayoutTracker.setTag(null);
        this.followUnFollowComponent = (FollowUnFollowComponent) bindings[6];
        this.followUnFollowComponent.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Routes card clicks to onClick with source id 1.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 2 alone makes executeBindings run every branch.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, leaving it unhandled here.
        if (53 != variableId) {
            return false;
        }
        setOffset((ProfileRecommendationItem) variable);
        return true;
    }

    public void setOffset(ProfileRecommendationItem item) {
        this.offsetData = item;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies observers of property 53 before scheduling the rebind.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeImageUrl(fieldId);
    }

    private boolean onChangeImageUrl(int fieldId) {
        // Only field id 0 marks the URL dirty; other ids report no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the bits together means changes that arrive mid-binding set
            // fresh bits for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileRecommendationItem item = this.offsetData;
        UserType userType = null;
        // Mask 7 means any bit at all. With none set, every value stays null and no view is
        // touched.
        long itemOrImageChanged = dirty & 7;
        String userTypeBadge;
        String viewIdentifier;
        FollowUnFollowInputData followData;
        String subtitle;
        String traceAttribute;
        String screenName;
        String imageDescription;
        String title;
        String imageUrl;
        boolean traceEnabled;
        String traceName;
        // Trace values and the URL are read for any bit, because the image load below needs them.
        if (itemOrImageChanged != 0) {
            ObservableField<String> imageUrlField;
            if (item != null) {
                traceEnabled = item.isTraceEnabled();
                screenName = item.getScreenName();
                traceAttribute = item.getTraceAttribute();
                traceName = item.getTraceName();
                imageUrlField = item.getImageUrl();
            } else {
                screenName = null;
                traceAttribute = null;
                traceName = null;
                imageUrlField = null;
                traceEnabled = false;
            }
            // Moves the local field 0 subscription to the current item's URL field; a null field
            // leaves nothing observed.
            updateRegistration(0, imageUrlField);
            imageUrl = imageUrlField != null ? imageUrlField.get() : null;
            // Text, badge and follow data are read only for bits 1 or 2. A URL-only pass leaves
            // them null, but the block at 543 uses the same mask, so it never applies them.
            if ((dirty & 6) != 0 && item != null) {
                followData = item.getFollowData();
                imageDescription = item.getImageContentDescription();
                viewIdentifier = item.getViewIdentifier();
                userTypeBadge = item.getUserTypeBadge();
                userType = item.getUserType();
                title = item.getTitle();
                subtitle = item.getSubtitle();
            } else {
                userTypeBadge = null;
                viewIdentifier = null;
                followData = null;
                imageDescription = null;
                title = null;
                subtitle = null;
            }
        } else {
            userTypeBadge = null;
            viewIdentifier = null;
            followData = null;
            subtitle = null;
            traceAttribute = null;
            screenName = null;
            imageDescription = null;
            title = null;
            imageUrl = null;
            traceEnabled = false;
            traceName = null;
        }
        if ((dirty & 6) != 0) {
            ProfileBindingAdapter.setUserTypeBadge(this.userTypeIcon, userType, userTypeBadge);
            D11ConstraintLayoutTracker.setEventName(this.constraintLayoutTracker, traceName);
            D11ConstraintLayoutTracker.setSource(this.constraintLayoutTracker, screenName);
            D11ConstraintLayoutTracker.setEnableTracker(this.constraintLayoutTracker, traceEnabled);
            ProfileBindingAdapter.setViewIdentifier(this.constraintLayoutTracker, viewIdentifier);
            D11ConstraintLayoutTracker.setLoadInstanceId(this.constraintLayoutTracker, traceAttribute);
            FollowUnFollowBindingAdapter.bindFollowUnFollowData(this.followUnFollowComponent, followData);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.titleText, title);
            // The content description is set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.profileImage.setContentDescription(imageDescription);
            }
        }
        if (itemOrImageChanged != 0) {
            // Runs for any bit and passes the same default drawable twice, along with the trace
            // values.
            ImageBindingAdapters.loadImageWithPlaceholders(this.profileImage, imageUrl, AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.leaderboard_default_image), AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.leaderboard_default_image), traceEnabled, traceName, screenName, traceAttribute);
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((dirty & 4) != 0) {
            this.cardView.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ProfileRecommendationItem item = this.offsetData;
        // A click does nothing unless both the item and its click listener exist.
        boolean itemPresent = item != null;
        if (itemPresent) {
            ProfileRecommendationClickListener clickListener = item.getClickListener();
            boolean listenerPresent = clickListener != null;
            if (listenerPresent) {
                clickListener.onProfileClicked(item);
            }
        }
    }
}
