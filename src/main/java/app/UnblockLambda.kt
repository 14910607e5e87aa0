/*
 * Called by the presenter through `runSafely` when the click event is "UnblockClicked". It tracks
 * an unblock event from the presenter's current profile, using -1 or "" for missing values.
 */
package app

class UnblockLambda(private val presenter: FollowUnFollowPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.socialFeature.trackEvent(UnblockClickedEvent(
                ConnectionStatusProperty(presenter.profileData?.socialConnectionData?.status?.name ?: ""),
                OtherUserIdProperty(presenter.profileData?.id?.toLong() ?: -1L),
                SlotPositionProperty(presenter.profileData?.position?.toInt() ?: -1),
                SourceProperty(presenter.profileData?.source ?: "")
        ))
    }
}
