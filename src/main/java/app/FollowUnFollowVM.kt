package app

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.social.SocialHelper

/** The follow button's page: the connection status it shows, whether it is the primary button, the user's name; a tap goes to the listener. */
class FollowUnFollowVM(private val listener: Listener) {
    private val status = ObservableField<SocialHelper.ConnectionStatus?>()
    private val primaryButton = ObservableBoolean(true)
    val name = ObservableField("")

    fun statusField(): ObservableField<SocialHelper.ConnectionStatus?> = status

    fun booleanField(): ObservableBoolean = primaryButton

    fun setName(value: String) = name.set(value)

    fun onClick() = listener.onFollowUnFollowClick(this)

    interface Listener {
        fun onFollowUnFollowClick(followUnFollowVM: FollowUnFollowVM)
    }
}
