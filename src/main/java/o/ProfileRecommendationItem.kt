package o

import android.view.View
import android.widget.ImageView
import androidx.databinding.ObservableField
import com.app.dream11.core.service.graphql.api.type.UserType

// The suggested people's card (ProfileRecommendationBinding): in no file, written from the binding's calls.

/** A card: the user's name, a line under it, picture, badge and follow button; its tap goes to the listener. */
class ProfileRecommendationItem(
    val title: String?,
    val subtitle: String?,
    val imageContentDescription: String?,
    val imageUrl: ObservableField<String?>,
    val userTypeBadge: String?,
    val userType: UserType?,
    val followData: FollowUnFollowInputData?,
    val userId: Int,
    val clickListener: ProfileRecommendationClickListener?
) {
    val isTraceEnabled: Boolean = false
    val traceName: String? = null
    val screenName: String? = null
    val traceAttribute: String? = null
    val viewIdentifier: String? = title
}

fun interface ProfileRecommendationClickListener {
    fun onProfileClicked(item: ProfileRecommendationItem)
}

object ProfileBindingAdapter {
    /** The badge of a user who isn't a plain user, from its picture; hidden for a plain user. */
    @JvmStatic
    fun setUserTypeBadge(view: ImageView, userType: UserType?, badgeUrl: String?) {
        val shown = userType != null && userType != UserType.NORMAL && !badgeUrl.isNullOrEmpty()
        view.visibility = if (shown) View.VISIBLE else View.GONE
        if (shown) ImageBindingAdapters.loadImageWithPlaceholders(view, badgeUrl, null, null, false, null, null, null)
    }

    /** Names the view for the card's user (its content description). */
    @JvmStatic
    fun setViewIdentifier(view: View, identifier: String?) {
        view.contentDescription = identifier
    }
}
