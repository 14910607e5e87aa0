/*
 * Binds a leaderboard profile item to a card. The card shows the profile picture, a user-type or
 * country badge, the win ratio, the badge count, the last contest rank and a follow button, and
 * the root layout receives the tracking values. setData and the observed image URL field set dirty
 * bits and request a rebind. executeBindings later takes a snapshot of those bits and updates only
 * the views they affect. The image URL is the only observed value, so a change to it reloads just
 * the picture, while a new item rebinds every view. Clicks on the card go through onClick to the
 * item's own click handler.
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

public class LeaderboardProfileBindingImpl extends LeaderboardProfileBinding implements ClickListener.Callback {

    /**
     * Both null: there are no included layouts and no views looked up by id alone, so mapBindings
     * fills its eight slots from the views' binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor and attached to the root card only on a full rebind (bit 4).
     */
    private final View.OnClickListener callback66;
    /**
     * Bit 1 means the observed image URL field changed, bit 2 means a new item was set, and bit 4
     * means everything must be rebound. Bits 8 to 64 are only ever set on the local copy inside
     * executeBindings.
     */
    private long dirtyFlags;
    private final CardView mboundView0;
    private final D11ConstraintLayoutTracker mboundView1;
    private final FollowUnFollowComponent mcvFollowButton;

    public LeaderboardProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LeaderboardProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the number of observable slots; slot 0 holds the item's image
        // URL field.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (CircularImageView) bindings[2], (D11TextView) bindings[5], (D11TextView) bindings[6], (D11TextView) bindings[3]);
        this.dirtyFlags = -1;
        // Clearing each tag removes the binding marker that mapBindings read from the view.
        this.ivProfileCountryFlag.setTag(null);
        this.ivProfilePic.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (D11ConstraintLayoutTracker) bindings[1];
        this.mboundView1.setTag(null);
        this.mcvFollowButton = (FollowUnFollowComponent) bindings[7];
        this.mcvFollowButton.setTag(null);
        this.tvBadgeCount.setTag(null);
        this.tvLastContestRank.setTag(null);
        this.tvWinRatio.setTag(null);
        setRootTag(root);
        // Source id 1 reaches onClick but is not checked there.
        this.callback66 = new ClickListener(this, 1);
        // Starts with a full rebind, so the first pass sets every view and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 53 is the data variable; returning false for any other id tells the caller it
        // was not handled.
        if (53 != variableId) {
            return false;
        }
        setData((LeaderboardProfileItem) variable);
        return true;
    }

    public void setData(LeaderboardProfileItem data) {
        this.data = data;
        synchronized (this) {
            // Bit 2 triggers the item-wide blocks in executeBindings; notifyPropertyChanged then
            // informs anything observing this binding.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the image URL field, is ever registered.
        switch (localFieldId) {
            case 0:
                return handleFieldChange(fieldId);
            default:
                return false;
        }
    }

    private boolean handleFieldChange(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 alone makes the next pass reload only the picture.
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change that arrives during binding
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LeaderboardProfileItem data = this.data;
        boolean trackingEnabled = false;
        String imageUrl = null;
        String trackingName = null;
        String trackingSource = null;
        String loadInstanceId = null;
        UserType leaderboardUserType = null;
        String lastContestRankText = null;
        String imageDescription = null;
        String countryFlag = null;
        String trackerText = null;
        String winRatioText = null;
        String badgeCountText = null;
        FollowUnFollowInputData followGroup = null;
        boolean notPage = false;
        if ((dirtyFlags & 7) != 0) {
            ObservableField<String> imageUrlField = null;
            if (data != null) {
                trackingEnabled = data.isTrackingEnabled();
                trackingSource = data.trackingSource();
                loadInstanceId = data.loadInstanceId();
                trackingName = data.trackingName();
                imageUrlField = data.imageUrl();
            }
            // Registering on each pass moves the observer to the current item's field, and a null
            // field drops the old registration. If only bit 1 is set, this block re-reads the
            // tracking values and the URL, the mask-6 blocks below are skipped, and only the image
            // load runs.
            updateRegistration(0, imageUrlField);
            if (imageUrlField != null) {
                imageUrl = imageUrlField.get();
            }
            if ((dirtyFlags & 6) != 0) {
                if (data != null) {
                    followGroup = data.followData();
                    imageDescription = data.imageDescription();
                    trackerText = data.viewIdentifier();
                    lastContestRankText = data.lastContestRankText();
                    countryFlag = data.countryFlag();
                    leaderboardUserType = data.userType();
                    winRatioText = data.winRatioText();
                    badgeCountText = data.badgeCountText();
                }
                // A null item leaves the type null, which counts as not a page.
                notPage = leaderboardUserType != UserType.PAGE;
                if (notPage) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
        }
        // The last contest rank is shown only for users that are neither pages nor celebrities.
        boolean showRank = (dirtyFlags & 64) != 0 && leaderboardUserType != UserType.CELEBRITY;
        int rankVisibility = 0;
        // Worked cases: a regular user sets bit 64 and keeps showRank true, giving 0 (VISIBLE).
        // CELEBRITY makes showRank false, giving 4 (INVISIBLE). PAGE sets bit 32 and forces
        // showRank false, giving INVISIBLE, which keeps the rank view's space in the layout.
        if ((dirtyFlags & 6) != 0) {
            if (!notPage) {
                showRank = false;
            }
            if (showRank) {
                dirtyFlags |= 16;
            } else {
                dirtyFlags |= 8;
            }
            rankVisibility = showRank ? 0 : 4;
        }
        if ((dirtyFlags & 6) != 0) {
            ProfileBindingAdapter.setUserTypeBadge(this.ivProfileCountryFlag, leaderboardUserType, countryFlag);
            D11ConstraintLayoutTracker.setEventName(this.mboundView1, trackingName);
            D11ConstraintLayoutTracker.setSource(this.mboundView1, trackingSource);
            D11ConstraintLayoutTracker.setEnableTracker(this.mboundView1, trackingEnabled);
            ProfileBindingAdapter.setViewIdentifier(this.mboundView1, trackerText);
            D11ConstraintLayoutTracker.setLoadInstanceId(this.mboundView1, loadInstanceId);
            FollowUnFollowBindingAdapter.bindFollowUnFollowData(this.mcvFollowButton, followGroup);
            TextViewBindingAdapter.setText(this.tvBadgeCount, badgeCountText);
            this.tvLastContestRank.setVisibility(rankVisibility);
            TextViewBindingAdapter.setText(this.tvLastContestRank, lastContestRankText);
            TextViewBindingAdapter.setText(this.tvWinRatio, winRatioText);
            // A content description needs API level 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.ivProfilePic.setContentDescription(imageDescription);
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // Runs for any of bits 1, 2 or 4. It passes the same default drawable twice, along
            // with the tracking values read above.
            ImageBindingAdapters.loadImageWithPlaceholders(this.ivProfilePic, imageUrl,
                    AppCompatResources.getDrawable(this.ivProfilePic.getContext(), R.drawable.leaderboard_default_image),
                    AppCompatResources.getDrawable(this.ivProfilePic.getContext(), R.drawable.leaderboard_default_image),
                    trackingEnabled, trackingName, trackingSource, loadInstanceId);
        }
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(this.callback66);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the item at click time, so the handler receives whichever item is bound now. With
        // no item or no handler the click does nothing.
        LeaderboardProfileItem data = this.data;
        if (data != null) {
            LeaderboardProfileClickListener handler = data.clickHandler();
            if (handler != null) {
                handler.onProfileClicked(data);
            }
        }
    }
}
