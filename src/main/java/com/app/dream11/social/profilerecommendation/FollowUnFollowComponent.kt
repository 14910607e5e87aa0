/*
 * Hosts a follow/unfollow view that is bound through a ComponentHelper and turns its view events
 * into a block confirmation dialog, an unblock bottom sheet or a message to the profile's
 * callback. A lazily created FollowUnFollowPresenter is handed to the helper, and setData forwards
 * profile input to it through updateData. The dialog's buttons write the block state back to that
 * presenter. The dialog and the sheet both need an activity found by unwrapActivity, so if the
 * context is neither a BaseActivity nor a ContextThemeWrapper, nothing is shown.
 */
package com.app.dream11.social.profilerecommendation

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheet
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState
import fonts.IllustrationDialog as ConfirmDialog
import common.ViewEvent
import app.FollowUnFollowVM as FollowPageVM
import app.FollowUnFollowPresenter
import common.PresenterFactory
import o.FollowUnFollowInputData as ProfileItem

class FollowUnFollowComponent : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * Lazy, so one presenter instance is created on first use and shared by the helper and
     * showUnBlockUserSheet.
     */
    private val followUnFollowPresenter by lazy {
        PresenterFactory.getInstance().createFollowUnFollowPresenter()
    }

    val componentHelper: ComponentHelper<FollowPageVM> = FollowComponentHelper()

    private inner class FollowComponentHelper :
        ComponentHelper<FollowPageVM>(this@FollowUnFollowComponent) {

        override fun getScreenPresenter(): FollowUnFollowPresenter {
            return followUnFollowPresenter
        }

        override fun getBindingVariableId(): Int {
            return 11
        }

        override fun getLayout(): Int {
            return 2131558549
        }

        // super runs first. Then only ViewEvent types 1, 3 and 4 get extra handling here, and
        // every other type or object gets only the base handling.
        override fun onViewEvent(o: Any) {
            super.onViewEvent(o)
            if (o is ViewEvent) {
                when (o.type) {
                    1 -> {
                        showConfirmDialog(this@FollowUnFollowComponent.context)
                    }
                    3 -> {
                        showUnBlockUserSheet()
                    }
                    4 -> {
                        (presenter as FollowUnFollowPresenter).profileData?.let {
                            // A message is sent only when both profileData and its callback are
                            // non-null.
                            it.callback?.onMessage(
                                this@FollowUnFollowComponent.context.getString(R.string.privacy_setting_changed)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun showUnBlockUserSheet() {
        // Returns without showing anything if profileData, its id or its socialConnectionData text
        // is null, while teamName and source fall back to empty strings.
        val status = followUnFollowPresenter.profileData?.id ?: return

        val name = followUnFollowPresenter.profileData?.socialConnectionData?.text ?: return

        val unBlockUserBottomSheet =
            UnBlockUserBottomSheet(followUnFollowPresenter.getUserId())
        unBlockUserBottomSheet.flowState = UnBlockUserBottomSheetFlowState(
            status,
            name,
            followUnFollowPresenter.profileData?.teamName ?: "",
            followUnFollowPresenter.profileData?.source ?: ""
        )
        (unwrapActivity(context) as? BaseActivity)?.supportFragmentManager?.let {
            // The sheet appears only when the unwrapped context is a BaseActivity, and it is added
            // under the tag "unblock_user".
            unBlockUserBottomSheet.show(it, "unblock_user")
        }
    }

    // Returns the context itself if it is a BaseActivity, otherwise the base context of a ContextThemeWrapper
    private fun unwrapActivity(context: Context?): Context? {
        // Only one wrapper level is removed, so a ContextThemeWrapper around another wrapper
        // yields that inner wrapper rather than an activity.
        return if (context is BaseActivity) {
            context
        } else {
            (context as? ContextThemeWrapper)?.baseContext
        }
    }

    /**
     * The dialog is attached to the unwrapped context, but its strings are read from the passed
     * context's resources. The title is formatted with the current value of the page VM's name.
     */
    private fun showConfirmDialog(context: Context) {
        unwrapActivity(context)?.let {
            ConfirmDialog(
                it,
                object : ConfirmDialog.Listener {
                    override fun onCrossButtonClicked() {

                    }

                    // Confirming marks the profile blocked and then records the connection change.
                    override fun onPositiveButtonClicked() {
                        (componentHelper.presenter as FollowUnFollowPresenter).setBlockedState(true)
                        if (componentHelper.presenter is FollowUnFollowPresenter) {
                            (componentHelper.presenter as FollowUnFollowPresenter).trackConnectionChange()
                        }
                    }

                    // Declining resets the block state to false.
                    override fun onNegativeButtonClicked() {
                        (componentHelper.presenter as FollowUnFollowPresenter).setBlockedState(false)
                    }

                },
                context.resources.getString(
                    2131887709,
                    componentHelper.presenter?.pageVM?.name?.get()
                ),
                context.resources.getString(
                    2131886377,
                    (componentHelper.presenter as FollowUnFollowPresenter).profileData?.teamName ?: ""
                ),
                context.resources.getString(2131886186),
                context.resources.getString(2131886264),
                null,
                null
            ).show()
        }
    }

    /**
     * Input is dropped when the helper's presenter is not a FollowUnFollowPresenter, including
     * when it is null.
     */
    fun setData(data: ProfileItem) {
        if (componentHelper.presenter is FollowUnFollowPresenter) {
            (componentHelper.presenter as FollowUnFollowPresenter).updateData(data)
        }
    }
}
