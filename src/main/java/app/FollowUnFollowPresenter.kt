/*
 * Presenter for a follow/unfollow button that keeps the shown profile in `profileData` and mirrors
 * its connection status into a `FollowUnFollowVM`. `updateData` must run first; until then
 * `profileData` is null, tracked ids fall back to -1 and strings to "", and toggles are sent with
 * UNKNOWN status. A click is tracked, then routed on the view model's status. Following and
 * blocked states post view events. Any other status flips the view model at once, sends
 * `toggleFollow` on a background thread, and settles the result on the main thread through
 * `onFlags` or `checkError`. `connectionCallback` applies statuses coming from other flows and
 * passes messages and errors to the profile's own callback.
 */
package app

import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import shared.UnBlockUserCallback
import shared.runSafely

class FollowUnFollowPresenter(socialFeature: SocialFeature) : CustomViewBasePresenter<FollowUnFollowVM>(), FollowUnFollowVM.Listener {
    /**
     * Written only by `updateData`; it stays readable from outside so that `UnblockLambda` can
     * build its event from it.
     */
    var profileData: ProfileData? = null
        private set
    val socialFeature: SocialFeature = socialFeature
    /**
     * Applies an incoming status to both the stored profile and the view model, and passes
     * messages and errors on only when a profile with a non-null callback is set.
     */
    val connectionCallback: ConnectionCallback = object : ConnectionCallback {
        override fun onConnectionStatus(status: MyConnectionStatus) {
            profileData?.callback
            setConnectionStatus(SocialHelper.toConnectionStatus(status))
        }

        override fun onMessage(message: String) {
            profileData?.run { callback?.onMessage(message) }
        }

        override fun onError(error: ServiceError) {
            profileData?.run { callback?.onError(error) }
        }
    }

    /** The unblock sheet's callback (the button's name for it): the sheet's answers go to connectionCallback. */
    fun getUserId(): UnBlockUserCallback = object : UnBlockUserCallback {
        override fun onConnectionStatusUpdate(status: MyConnectionStatus) = connectionCallback.onConnectionStatus(status)

        override fun onSuccess(message: String) = connectionCallback.onMessage(message)

        override fun onError(error: ServiceError) = connectionCallback.onError(error)
    }

    override fun initializeVM(): FollowUnFollowVM = createViewModel()

    /**
     * The presenter is passed in as the view model's listener, so button clicks come back to
     * `onFollowUnFollowClick`.
     */
    fun createViewModel(): FollowUnFollowVM = FollowUnFollowVM(this)

    /**
     * Pushes the enabled flag, status and name into the view model, with a null team name shown as
     * empty text; without a view model the data is only stored.
     */
    fun updateData(data: ProfileData) {
        profileData = data
        (pageVM as FollowUnFollowVM?)?.let {
            it.booleanField()?.set(data.isPrimaryButtonEnabled)
        }
        (pageVM as FollowUnFollowVM?)?.let {
            it.statusField()?.set(data.socialConnectionData.status)
        }
        (pageVM as FollowUnFollowVM?)?.let {
            it.setName(data.teamName ?: "")
        }
    }

    /**
     * The click is tracked first from the stored status, and only then is the view model's status
     * read. A null status, or any status not matched here, falls through to a toggle request.
     */
    override fun onFollowUnFollowClick(followUnFollowVM: FollowUnFollowVM) {
        trackUnfollowEvent()
        val status = followUnFollowVM.statusField().get()

        when {
            // FOLLOWING and BOTH both count as following, so neither sends a request from here;
            // only a view event is posted.
            isFollowing(status) -> postViewEvent(ViewEvent(1, null))

            followUnFollowVM.statusField().get() == SocialHelper.ConnectionStatus.BLOCK ->
                postViewEvent(ViewEvent(3, null))

            followUnFollowVM.statusField().get() == SocialHelper.ConnectionStatus.BLOCKED_BY ->
                postViewEvent(ViewEvent(4, null))

            else -> trackConnectionChange()
        }
    }

    /**
     * The event name is derived from the stored status. Two names get typed events and every other
     * name gets a generic `NewEvents` carrying the same five properties; missing numbers become -1
     * and missing strings "".
     */
    private fun trackUnfollowEvent() {
        runSafely {
            val name = SocialHelper.getClickEvent(profileData?.socialConnectionData?.status)
            when (name) {
                "UnfollowButtonClicked" -> {
                    socialFeature.trackEvent(UnfollowButtonClickedEvent(
                            ConnectionStatusProperty(profileData?.socialConnectionData?.status?.name ?: ""),
                            OtherUserIdProperty(profileData?.id?.toLong() ?: -1L),
                            OtherUserTypeProperty(profileData?.userType?.rawValue ?: ""),
                            SlotPositionProperty(profileData?.position?.toInt() ?: -1),
                            SourceProperty(profileData?.source ?: "")
                    ))
                }
                "UnblockClicked" -> {
                    runSafely(UnblockLambda(this))
                }
                else -> {
                    val newEvent = NewEvents(name).addProperty(
                            "connectionStatus",
                            profileData?.socialConnectionData?.status
                    ).addProperty(
                            "source",
                            profileData?.source
                    ).addProperty(
                            "slotPosition",
                            profileData?.position
                    ).addProperty(
                            "other_user_id",
                            profileData?.id
                    ).addProperty(
                            "other_user_type",
                            profileData?.userType?.rawValue
                    )
                    socialFeature.trackEvent(newEvent)
                }
            }
        }
    }

    /**
     * The view model shows the opposite status before the request returns, while the stored status
     * stays unchanged. A failure can then restore the old status through `refreshVmStatus`, and a
     * success overwrites both.
     */
    fun trackConnectionChange() {
        updateStatus(profileData?.socialConnectionData?.status)
        socialFeature.toggleFollow(
                profileData?.socialConnectionData?.status
                        ?: SocialHelper.ConnectionStatus.UNKNOWN,
                profileData?.socialConnectionData?.text ?: ""
        )
                .observeOn(mainThread())
                .subscribeOn(backgroundThread()).subscribe(this::onFlags, this::checkError)
    }

    /**
     * Stores the server's status in the profile and the view model before tracking success, so the
     * event reads the updated stored status; a null `flags` passes null to `toConnectionStatus`.
     */
    fun onFlags(flags: SocialConnectionFlags?) {
        setConnectionStatus(
                SocialHelper.toConnectionStatus(flags?.status)
        )
        profileData?.run {
            if (callback != null) {
                flags?.status
            }
        }
        trackEventForStatus(true, null)

    }

    /**
     * `status` is true after a success and false after a failure, where `error` carries the
     * exception's message. The typed event is used only for the "FollowButtonClient" name, and
     * every other name gets a generic event.
     */
    private fun trackEventForStatus(status: Boolean, error: String?) {
        runSafely {
            val connectionStatus = SocialHelper.getOppositeStatus(profileData?.socialConnectionData?.status)
            val eventName = SocialHelper.getClientEvent(connectionStatus)
            if (eventName == "FollowButtonClient") {
                socialFeature.trackEvent(FollowButtonClientEvent(
                        ConnectionStatusProperty(connectionStatus.name),
                        ErrorProperty(error ?: ""),
                        OtherUserIdProperty(profileData?.id?.toLong() ?: -1L),
                        OtherUserTypeProperty(profileData?.userType?.rawValue ?: ""),
                        SlotPositionProperty(profileData?.position?.toInt() ?: -1),
                        SourceProperty(profileData?.source ?: ""),
                        StatusProperty(status.toString()),
                        profileData?.id?.toString()?.let { OtherUserIdTextProperty(it) }
                ))
            } else {
                val newEvent = NewEvents(eventName).addProperty(
                        "connectionStatus",
                        connectionStatus
                ).addProperty(
                        "source",
                        profileData?.source
                ).addProperty(
                        "slotPosition",
                        profileData?.position
                ).addProperty(
                        "other_user_id",
                        profileData?.id
                ).addProperty(
                        "other_user_type",
                        profileData?.userType?.rawValue
                ).addProperty(
                        "status",
                        status
                )
                socialFeature.trackEvent(newEvent)
            }
        }
    }

    /**
     * Undoes the early flip made by `updateStatus` by copying the still-unchanged stored status
     * back into the view model.
     */
    fun handleError(e: Throwable?) {
        trackEventForStatus(false, e?.message)
        refreshVmStatus()
    }

    fun refreshVmStatus() {
        (pageVM as FollowUnFollowVM?)?.let {
            it.statusField()
                    ?.set(profileData?.socialConnectionData?.status)
        }
    }


    /**
     * A null status leaves the view model untouched, so with no profile set the view does not
     * flip.
     */
    fun updateStatus(status: SocialHelper.ConnectionStatus?) {
        status?.let {
            (pageVM as FollowUnFollowVM?)?.let {
                it.statusField()
                        ?.set(SocialHelper.getOppositeStatus(status))

            }
        }
    }

    /**
     * Keeps the stored profile and the view model in step; it is the only place after `updateData`
     * that changes the stored status.
     */
    private fun setConnectionStatus(status: SocialHelper.ConnectionStatus?) {
        profileData?.socialConnectionData?.status = status
        (pageVM as FollowUnFollowVM?)?.let {
            it.statusField()?.set(status)
        }
    }

    /**
     * Reports the answer to the unfollow confirmation: true is sent as "Yes, Unfollow" and false
     * as "No", together with the source, the id and the status name.
     */
    fun setBlockedState(unfollowed: Boolean) {
        runSafely {
            profileData?.userType?.rawValue
            socialFeature.unfollow(if (unfollowed) "Yes, Unfollow" else "No", profileData?.source
                    , profileData?.id?.toLong()
                    , profileData?.socialConnectionData?.status?.name)
        }
    }


    private fun checkError(e: Throwable) {
        // A block error restores the stored status instead of being tracked as a failed change
        if (!checkBlockError(e)) {
            handleError(e)
        } else {
            profileData?.let { setConnectionStatus(it.socialConnectionData.status) }
        }
        // The mapped error reaches the profile's callback whether or not it was a block error.
        profileData?.callback?.onError(socialFeature.mapError(e))
    }

    companion object {
        /**
         * A null status yields false.
         */
        @JvmStatic
        fun isFollowing(status: SocialHelper.ConnectionStatus?) =
                status == SocialHelper.ConnectionStatus.FOLLOWING || status == SocialHelper.ConnectionStatus.BOTH

        /**
         * True only for an `ErrorModel` whose message code equals either blocked code; any other
         * throwable counts as an ordinary failure.
         */
        private fun checkBlockError(e: Throwable): Boolean {
            if (e is ErrorModel) {
                return e.error.msgCode == AppConstants.BLOCKED_MSG_CODE
                        || e.error.msgCode == AppConstants.BLOCKED_BY_MSG_CODE
            } else {
                return false
            }
        }
    }
}
