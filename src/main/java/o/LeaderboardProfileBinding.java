/*
 * Abstract base that holds typed references to the five named views of a leaderboard profile row,
 * plus the row's data variable. The concrete subclass passes those views into the constructor and
 * does all the binding. localFieldCount tells ViewDataBinding how many observable fields the
 * subclass registers.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding of a leaderboard profile row: country flag, profile picture, badge count, last contest rank and
 * win ratio, plus its data (variable 53).
 */
public abstract class LeaderboardProfileBinding extends ViewDataBinding {
    public final ImageView ivProfileCountryFlag;
    public final CircularImageView ivProfilePic;
    public final D11TextView tvBadgeCount;
    public final D11TextView tvLastContestRank;
    public final D11TextView tvWinRatio;
    /**
     * The subclass's setData writes this field and executeBindings reads it; it may be null.
     */
    @Bindable
    protected LeaderboardProfileItem data;

    protected LeaderboardProfileBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivProfileCountryFlag,
            CircularImageView ivProfilePic, D11TextView tvBadgeCount, D11TextView tvLastContestRank, D11TextView tvWinRatio) {
        super(bindingComponent, root, localFieldCount);
        this.ivProfileCountryFlag = ivProfileCountryFlag;
        this.ivProfilePic = ivProfilePic;
        this.tvBadgeCount = tvBadgeCount;
        this.tvLastContestRank = tvLastContestRank;
        this.tvWinRatio = tvWinRatio;
    }
}
