package common

import android.view.View
import android.view.animation.Animation
import com.fentavio.storyly.storylypresenter.StoryGroupView

/** The end of a swiped-down group's closing animation: the group view is hidden and its stories close. */
class SwipeDownAnimationListener(private val view: StoryGroupView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.INVISIBLE
        view.presenter.finish()
    }
}
