/*
 * Supplies the React view manager that builds a pager animation view, gives it one view model at
 * creation and forwards the "animate" prop to that view model's active state. createViewInstance
 * picks the Lottie file from the current locale and wires pagerAnimationHandler in as the view
 * model's listener. Page selections reported by the view come back through that listener and are
 * posted through UiThread as tracking events. A weak map holds the last "animate" value for each
 * view, so repeats are dropped without the map keeping views alive.
 */
package com.app.dream11.ui.pagerAnimation

import com.app.dream11.localeManager.D11Locale
import com.app.dream11Pro.R
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import common.AppStateManagerProvider
import shared.D11LocaleManager as LocaleProvider
import common.PageEvent
import common.PageName
import common.PagerAnimationController
import common.PagerAnimationVM
import common.ScreenParam
import common.UiThread
import java.util.WeakHashMap

/**
 * Bridges the React "animate" prop to each view's VM. One view model is built per view, and the
 * last value passed on is held per view.
 */
class Dream11PagerAnimationManager(val context: ReactApplicationContext) : ViewGroupManager<Dream11PagerAnimationView>() {
    /**
     * A view with no entry counts as inactive, so a first value of false is dropped and only a
     * first true reaches the VM.
     */
    private val activeByView = WeakHashMap<Dream11PagerAnimationView, Boolean>()

    override fun getName() = REACT_CLASS

    override fun createViewInstance(context: ThemedReactContext): Dream11PagerAnimationView {
        // Null attrs selects the two-argument constructor, which is the only one that inflates the
        // binding; without it setPagerAnimationVM would create no controller.
        val pagerAnimationView = Dream11PagerAnimationView(context, null)
        // pageCount agrees with the four page names mapped in sendCaraousalEvent.
        val animationConfig = PagerAnimationController.PagerAnimationConfig(
            animationProgress = 17f,
            animationGradientStart = 28f,
            pageCount = ANIMATION_PAGE_COUNT
        )
        // The view ignores any later VM once one is set, so this is the only VM each view gets,
        // and every view from this manager shares the same handler.
        pagerAnimationView.setPagerAnimationVM(
            PagerAnimationVM(
                placeHolderDrawable = R.drawable.players,
                listener = pagerAnimationHandler,
                fileName = getLottieFileName(),
                config = animationConfig
            )
        )
        return pagerAnimationView
    }

    @ReactProp(name = "animate", defaultBoolean = false)
    fun setAnimationEnabled(view: Dream11PagerAnimationView, isAnimationActive: Boolean) {
        // Values equal to the last one this view received are dropped before reaching the VM.
        if ((activeByView[view] ?: false) == isAnimationActive) {
            return
        }
        // Stored before the VM is reached, so the map records the value even when the view has no
        // VM and the set is skipped.
        activeByView[view] = isAnimationActive
        view.getVM()?.activeState?.set(isAnimationActive)
    }

    private fun getLottieFileName(): String {
        // Marathi falls back to English and never selects its own file; every other locale uses
        // its own langKey.
        val currentLocale = LocaleProvider.getInstance().currentLocale().let {
            if (it == D11Locale.MARATHI) D11Locale.ENGLISH else it
        }
        // A locale whose langKey is "en" gives "splash_to_mobile_en.json".
        return "splash_to_mobile_${currentLocale.langKey}.json"
    }

    private fun sendCaraousalEvent(page: Int) {
        // The tracking call is posted through UiThread instead of running inline in the listener
        // call.
        UiThread.post {
            AppStateManagerProvider.getInstance().getAppStateManager().trackEvent(PageEvent(
                pageName = PageName(
                    when (page) {
                        0 -> "welcomeScreen"
                        1 -> "selectAMatch"
                        2 -> "createTeams"
                        3 -> "joinContests"
                        else -> "na"
                    }
                ),
                screenName = ScreenParam(SCREEN_NAME),
            ))
        }
    }

    /**
     * This is one listener for every VM this manager builds, and it only turns page selections
     * into tracking events.
     */
    private val pagerAnimationHandler = object : PagerAnimationVM.PagerAnimationListener {
        override fun onPageSelected(page: Int) {
            sendCaraousalEvent(page)
        }
    }

    companion object {
        const val REACT_CLASS = "Dream11PagerAnimation"
        private const val SCREEN_NAME = "login_selection"
        const val ANIMATION_PAGE_COUNT = 4
    }
}
