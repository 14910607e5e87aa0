/*
 * Provides a data-binding adapter for the followUnFollowData attribute that hands the input data
 * to a FollowUnFollowComponent.
 */
package o;

import com.app.dream11.social.profilerecommendation.FollowUnFollowComponent;

public final class FollowUnFollowBindingAdapter
{

    public FollowUnFollowBindingAdapter()
    {
    }

    @androidx.databinding.BindingAdapter("followUnFollowData")
    public static final void bindFollowUnFollowData(FollowUnFollowComponent followunfollowcomponent, FollowUnFollowInputData followunfollowinputdata)
    {
        // A null view or null data skips the call, leaving the component's current data unchanged.
        if(followunfollowinputdata != null && followunfollowcomponent != null)
        {
            followunfollowcomponent.setData(followunfollowinputdata);
        }
    }
}
