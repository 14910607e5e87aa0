/*
 * Runs one navigation request chosen by name against the bridge's current activity. DEEPLINK goes
 * to deep-link redirection, RN_FLOW opens a React route in a transparent popup or the home
 * activity, and any other name becomes an external intent or a flow state. A flow state is offered
 * to the React navigator first and falls back to a screen intent only if navigation is not taken.
 * The resulting intent may also finish the calling activity.
 */
package com.app.dream11.react

import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.dream11.ReactTransparentActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11.core.factory.ServiceFactory
import com.facebook.react.bridge.ReadableMap
import common.ReactNavigator as FlowNavigator
import shared.ReactRouteParams as FlowRoute
import common.ReactMaps
import fonts.FeatureFactory

internal class StartFlowAction(private val name: String,
                               private val reactBridge: Dream11ReactBridge,
                               private val args: ReadableMap?) : () -> Unit {
    override fun invoke() {

        when (name) {
            "DEEPLINK" -> reactBridge.redirectToDeepLink(args)
            "RN_FLOW" -> {
                args?.let { it ->
                    val routeName = it.getString("route")
                    // Without a route string nothing is started.
                    if (routeName != null) {
                        val bridge = reactBridge
                        // hasKey is checked first so a missing isPopup key opens the home
                        // activity.
                        if (it.hasKey("isPopup") && it.getBoolean("isPopup")) {
                            bridge.reactApplicationContext.currentActivity?.let { activity ->
                                activity.startActivity(ReactTransparentActivity.Companion.createIntent(activity, FlowRoute(routeName, ReactMaps.toSerializableMap(it.getMap("params")))))
                            }

                        } else {
                            bridge.reactApplicationContext.currentActivity?.let { activity ->
                                activity.startActivity(ReactHomeActivity.createIntent(activity, FlowRoute(routeName, ReactMaps.toSerializableMap(it.getMap("params")))))
                            }
                        }
                    }
                }
            }
            else -> {
                var wasCloseAsked = false
                // A non-null external intent skips all flow-state handling, so shouldCloseSelf and
                // the other args are not read and the caller is not finished.
                var intent = reactBridge.checkAngGetExternalIntent(name, args)
                if (intent == null) {
                    // A name matching no flow state leaves the intent null, so nothing is
                    // launched.
                    FlowStates.findFlowStateFromString(name)?.let { flowStates ->
                        val flowState = FlowState(flowStates)
                        var shouldCallReactNavigator = true
                        args?.let {
                            val argsMap = ReactMaps.toMap(it)
                            // Only a boolean true closes the caller; a string or missing value
                            // does not.
                            wasCloseAsked = argsMap["shouldCloseSelf"] == true

                            val builder = ServiceFactory.getInstance().deepLinkHandler
                            if (argsMap.containsKey("setOnBoardingFlag")) {
                                val value = argsMap["setOnBoardingFlag"] == true
                                // The flag is stored inverted: setOnBoardingFlag true records
                                // onboarding as not shown and marks the deep-link handler as
                                // onboarding.
                                FeatureFactory.AppFeature.setOnboardingShown(!value)
                                builder.setIsOnBoarding(value)
                            }

                            // All args are copied as extras, control keys such as clearTask and
                            // source included.
                            flowState.putAllExtras(ReactMaps.toMap(it))
                            if (it.hasKey("clearTask") && it.getBoolean("clearTask")) {
                                flowState.clearTask()
                            }

                            if (argsMap.containsKey("shouldCallReactNavigator")) {
                                // The navigator is used by default and turned off by any value
                                // other than true.
                                shouldCallReactNavigator = argsMap["shouldCallReactNavigator"] == true
                            }

                            if (argsMap.containsKey("source")) {
                                val sourceState = FlowStates.findFlowStateFromString(argsMap["source"] as String)
                                // A source matching no flow state stores a null sourcestate extra.
                                flowState.putExtra("sourcestate", sourceState?.let { FlowState(it) })
                            }
                        }

                        // The React navigator took over the navigation
                        if (shouldCallReactNavigator && FlowNavigator.navigate(flowState, reactBridge.currentActivity)) {
                            return
                        }
                        // Reached when the navigator is skipped or returns false.
                        intent = reactBridge.getIntentForScreen(flowState)
                    }
                }
                intent?.let {
                    val bridge = reactBridge
                    bridge.reactApplicationContext.currentActivity?.startActivity(it)
                    // Finishing happens only after the launch request, so the caller closes behind
                    // the new screen.
                    if (wasCloseAsked) {
                        bridge.currentActivity?.finish()
                    }
                }
            }
        }
    }
}
