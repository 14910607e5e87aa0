/*
 * Turns a native flow state into a React Native route plus a map of Serializable params, then
 * starts that route. navigate runs one large when over the FlowStates value. Each branch fills
 * flowParams field by field or copies the state's extras through ReactParamsMapper, and a branch
 * that leaves no route makes navigate return false. The launch is posted to the main looper, where
 * launchReact picks a transparent popup activity, a FLIP_NAVIGATE event to a running
 * ReactHomeActivity, or a new ReactHomeActivity. The public navigate* helpers only fill a caller's
 * map and return a route; the only shared state is the lazy features and isFlowHandled.
 */
package common

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.app.dream11.chat.chatflowstates.AddParticipantsFlowState
import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState
import com.app.dream11.chat.chatflowstates.HeadToHeadCreatePrivateContestFlowState
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.TeamShareFlowState
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.dream11.ReactTransparentActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.GameConfig
import com.app.dream11.myprofile.miniprofile.MiniProfileBottomSheetFlowState
import com.app.dream11.social.SocialHelper
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import fonts.FeatureFactory
import shared.ReactRouteParams as ReactLaunchParams
import org.json.JSONObject
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Has no instance members; every entry point lives in the companion object, so callers use
 * ReactNavigator.navigate(...) and the helpers without creating an instance.
 */
class ReactNavigator {

    /**
     * Each lazy property below calls FeatureFactory.getInstance() once, on first access. The
     * object returned then is cached by lazy and reused by every later call, so a different object
     * handed out by FeatureFactory afterwards is never seen here.
     */
    companion object {
        // Forwarded to React as "shouldStartActivity" for group invites.
        var isFlowHandled: Boolean = false

        /**
         * Read only by HOME and ON_BOARDING_MATCH_CENTER, where isNewOnboarding() chooses between
         * NewMatchCenterOnboarding and MatchCenterOnBoard.
         */
        private val onboardingFeature by lazy {
            FeatureFactory.getInstance().getOnboardingFeature()
        }

        /**
         * Shared by navigate and the helpers for the onboarding-pending state, the current user
         * id, the localisation and document-verification switches, the active game config and the
         * values in buildAppInfoParams.
         */
        private val appFeature by lazy {
            FeatureFactory.getInstance().getAppFeature()
        }

        /**
         * Used only by REFERRAL_REGISTRATION for the invite code. getSpinFeatureId does not read
         * it; that function reads the game config service.
         */
        private val spinFeature by lazy {
            FeatureFactory.getInstance().getSpinFeature()
        }

        /**
         * Public, unlike the other features. Its getReactFlags() value goes out as
         * featureAndDrsflags in the bottom-tabs params and the onboarding params.
         */
        val matchCentreFeature by lazy {
            FeatureFactory.getInstance().getMatchCentreFeature()
        }

        // Maps a native flow state to a React Native route and its params, then launches it on the main thread.
        fun navigate(
            flowState: FlowState,
            activity: Activity?
        ): Boolean {
            // With no activity there is nothing to start an intent from or to finish, so navigate
            // reports false before it touches any service.
            if ((activity == null)) {
                return false
            }

            // Looked up again on every call rather than cached. It gates the season-long branches,
            // CHOOSE_TEAM and RESPONSIBLE_PLAY.
            val experimentService = ServiceFactory.getInstance().experimentServices.get().getExperimentService()
            // App-level boolean config, read by CHOOSE_TEAM, RESPONSIBLE_PLAY and
            // CENTRALISED_HELP.
            val appService = ServiceFactory.getInstance().appService.get()


            // Collects the params for whichever route a branch picks. The same map is handed to
            // ReactLaunchParams, or is copied into the FLIP_NAVIGATE payload by navigateToRoute.
            // Branches that copy extras first and then put explicit keys let the explicit values
            // win when a key appears in both.
            val flowParams = HashMap<String, Serializable>()

            // Never changed inside navigate. launchReact passes it unchanged to
            // ReactHomeActivity.createIntent unless the flow state asks for its task to be
            // cleared.
            val flags = -1
            // Stays null when a gated branch declines, for example when an experiment or switch is
            // off or QuickCheck is skipped. navigate then logs and returns false without
            // launching.
            var reactRoute: ReactRoute? = null
            // Onboarding-pending snapshot taken once per call. It blocks MY_CONTESTS and
            // DISCOUNT_BOTTOMSHEET, sends HOME to an onboarding route, and reaches launchReact,
            // which writes it as the final onboardingFlag.
            val appFeature1: Boolean = appFeature.isOnboardingPending()
            // A fresh controller per call. Branches use it for the current game config, whose WLS
            // slug becomes the slug param.
            val appController = AppController()

            // These three feature switches are read once, up front. Every bottom-tabs branch in
            // this call reuses them, so all of them report the same moment.
            val shouldShowWinners: Boolean =
                FeatureFactory.getInstance().getWinnersFeature().isEnabled()
            val shouldShowChats: Boolean = FeatureFactory.getInstance()
                .getChatFeature().isEnabled()
            val isRewardPositionCenter = FeatureFactory.getInstance().getAppFeature()
                .isRewardPositionCenter()
            // Each branch does one of three things: it sets reactRoute with its params, it returns
            // early (false when blocked, true for log sharing), or it leaves reactRoute null. A
            // state that is not listed ends at the else and returns false.
            when (flowState.getFlowState()) {
                FlowStates.MY_CONTESTS -> {
                    // Blocked while onboarding is pending. HOME is the branch that routes a
                    // pending user to onboarding instead.
                    if (appFeature1) {
                        return false
                    }
                    reactRoute = ReactRoute.BottomTabs
                    // Inside ReactHomeActivity, finish is true and buildHomeParams receives false,
                    // so "MyMatches" goes in as screenName for an in-place switch. From any other
                    // activity it goes in as initialRoute for a fresh launch.
                    val finish = activity is ReactHomeActivity
                    flowParams.putAll(
                        buildHomeParams(
                            appController,
                            isRewardPositionCenter,
                            shouldShowChats,
                            true,
                            shouldShowWinners,
                            "MyMatches",
                            !finish
                        )
                    )
                }

                // Opens the bottom tabs with no initialRoute or screenName and, as side effects,
                // opens the support chat and later emits a deeplink event.
                FlowStates.CHAT_WITH_US -> {
                    reactRoute = ReactRoute.BottomTabs
                    val gameConfig: GameConfig? = appController.getGameConfig()
                    // Falls back to "cricket" when the controller has no game config. The same
                    // fallback appears in every home-params path here.
                    flowParams["slug"] = gameConfig?.getWLSSlug() ?: "cricket"
                    flowParams["sports"] = getSpinFeatureId()
                    flowParams["isRewardPositionCenter"] = isRewardPositionCenter
                    flowParams["shouldShowChats"] = shouldShowChats
                    flowParams["shouldShowRewards"] = true
                    flowParams["shouldShowWinners"] = shouldShowWinners
                    flowParams["featureAndDrsflags"] = matchCentreFeature.getReactFlags()
                    // openSupportChat runs through BackgroundTask.fromCallable while the route
                    // itself is posted separately below. openSupportChat always returns true, so
                    // the callable carries no failure result.
                    BackgroundTask.fromCallable { openSupportChat(appController) }.subscribe()
                    val params = HashMap<String, Serializable>()
                    params["source"] = "deeplink"
                    // About 1000 ms after this branch runs, a deeplink event with source
                    // "deeplink" is emitted on the main thread. The delay is fixed and not tied to
                    // when the route finishes loading.
                    Handler(Looper.getMainLooper())
                        .postDelayed(Runnable {
                            sendDeeplink(
                                params
                            )
                        }, 1000.toLong())
                }

                FlowStates.DISCOUNT_BOTTOMSHEET -> {
                    // Blocked while onboarding is pending, like MY_CONTESTS.
                    if (appFeature1) {
                        return false
                    }
                    // Same home params as CHAT_WITH_US, but with no support chat and no delayed
                    // deeplink event.
                    reactRoute = ReactRoute.BottomTabs
                    val gameConfig: GameConfig? = appController.getGameConfig()
                    flowParams["slug"] = gameConfig?.getWLSSlug() ?: "cricket"
                    flowParams["sports"] = getSpinFeatureId()
                    flowParams["isRewardPositionCenter"] = isRewardPositionCenter
                    flowParams["shouldShowChats"] = shouldShowChats
                    flowParams["shouldShowRewards"] = true
                    flowParams["shouldShowWinners"] = shouldShowWinners
                    flowParams["featureAndDrsflags"] = matchCentreFeature.getReactFlags()
                }

                FlowStates.UNFILLED_SPOTS_CONTEST_LISTING -> {
                    // Puts the state's wlsSlug as site. The next lines map roundID to matchId and
                    // tourID to tourId, and each defaults to 0 when absent.
                    flowParams.put("site", flowState.getString("wlsSlug"))
                    flowParams.put("matchId", flowState.getInt("roundID", 0))
                    val toInt1 = 0
                    flowParams.put("tourId", flowState.getInt("tourID", toInt1))
                    reactRoute = ReactRoute.CancelledContests
                }

                FlowStates.SEASON_LONG_HOME -> {
                    // All three season-long states require the should_show_paid_seasonlong
                    // experiment. When it is false, reactRoute stays null and navigate returns
                    // false. When true, the whole extras bundle becomes the params.
                    if (experimentService.getBoolean(
                            "should_show_paid_seasonlong"
                        )
                    ) {
                        flowParams.putAll(
                            ReactParamsMapper.toParams(
                                flowState.getExtras()
                            )
                        )
                        reactRoute = ReactRoute.SLHomePage
                    }
                }

                FlowStates.SEASON_LONG_LEAGUE_DETAIL -> {
                    if (experimentService.getBoolean(
                            "should_show_paid_seasonlong"
                        )
                    ) {
                        flowParams.putAll(
                            ReactParamsMapper.toParams(
                                flowState.getExtras()
                            )
                        )
                        reactRoute = ReactRoute.SeasonLongContestDetails
                    }
                }

                FlowStates.SEASON_LONG_ROUND_DETAIL -> {
                    if (experimentService.getBoolean(
                            "should_show_paid_seasonlong"
                        )
                    ) {
                        flowParams.putAll(
                            ReactParamsMapper.toParams(
                                flowState.getExtras()
                            )
                        )
                        reactRoute = ReactRoute.SeasonLongRoundDetails
                    }
                }

                FlowStates.CHAT_GROUP_LIST, FlowStates.GROUP_INVITE -> {
                    reactRoute = ReactRoute.BottomTabs
                    // Same rule as MY_CONTESTS: inside ReactHomeActivity "ChatList" is sent as
                    // screenName, and from elsewhere as initialRoute.
                    val finish = activity is ReactHomeActivity
                    flowParams.putAll(
                        buildHomeParams(
                            appController,
                            isRewardPositionCenter,
                            shouldShowChats,
                            true,
                            shouldShowWinners,
                            "ChatList",
                            !finish
                        )
                    )

                    // Both states share this branch, so the state's name tells the React side
                    // which one arrived.
                    flowParams.put("flowStateName", flowState.getFlowState().name)
                    if ((FlowStates.GROUP_INVITE.name == flowState.getFlowState().name)) {
                        // launchReact reads this key. When it holds true, a new ReactHomeActivity
                        // is started even if the current activity already is one.
                        flowParams.put("shouldStartActivity", isFlowHandled)
                    }
                    // A groupId extra must be a String: the as cast throws ClassCastException for
                    // any other type.
                    if (flowState.getExtras().containsKey("groupId")) {
                        flowParams.put(
                            "groupId",
                            (flowState.getExtras().get("groupId") as String)
                        )
                    }
                }

                FlowStates.FOLLOW_FOLLOWING -> {
                    // The position extra must be a SocialHelper.FOLLOW_FOLLOWER, because the as
                    // cast throws otherwise. Its tabName becomes initialView, and phoneBookSync is
                    // always true.
                    val pairs: Array<Pair<String, Serializable>> = arrayOf<Pair<String, Serializable>>(
                        ("initialView" to (flowState.getExtra("position") as SocialHelper.FOLLOW_FOLLOWER)
                            .tabName),
                        ("phoneBookSync" to true),
                        ("userGuid" to flowState.getString("guuid")),
                        ("source" to flowState.getString("source")),
                        ("userId" to flowState.getInt("userId", 0)),
                        ("isSelfUser" to flowState.getBoolean("show_friends_tab", false))
                    )
                    // toMap keeps the last value for a repeated key. The six keys here are
                    // distinct, so all of them arrive.
                    flowParams.putAll(pairs.toMap())
                    reactRoute = ReactRoute.FollowFriendsTab
                }

                FlowStates.HALL_OF_FAME_WINNER_LIST -> {
                    var slug = flowState.getString("wlsSlug")
                    // A blank slug, whether empty or only whitespace, falls back to the active
                    // game config's slug.
                    if (slug.isBlank()) {
                        slug = FeatureFactory.getInstance().getAppFeature()
                            .getActiveGameConfig().getWLSSlug()
                    }
                    flowParams.put("site", slug)
                    // roundID and tourID are read as strings and parsed. For example, "123"
                    // becomes 123, while "", "abc" or an out-of-range number becomes 0.
                    flowParams.put(
                        "matchId",
                        flowState.getString("roundID").toIntOrNull() ?: 0
                    )
                    flowParams.put("source", flowState.getString("source"))
                    flowParams.put(
                        "tourId",
                        flowState.getString("tourID").toIntOrNull() ?: 0
                    )
                    reactRoute = ReactRoute.ContestAllWinners
                }

                FlowStates.HALL_OF_FAME_MATCHES -> {
                    reactRoute = ReactRoute.BottomTabs
                    // Same screenName or initialRoute rule as MY_CONTESTS, here for the
                    // "HofContestWinners" tab.
                    val finish = activity is ReactHomeActivity
                    flowParams.putAll(
                        buildHomeParams(
                            appController,
                            isRewardPositionCenter,
                            shouldShowChats,
                            true,
                            shouldShowWinners,
                            "HofContestWinners",
                            !finish
                        )
                    )
                }

                FlowStates.TEAM_SHARE_BOTTOM_SHEET -> {
                    // The state must be a TeamShareFlowState. After this cast Kotlin smart-casts
                    // flowState, which is why the next lines can call getSite, getRoundId and
                    // getTeamId.
                    flowParams.put("source", (flowState as TeamShareFlowState).getSource())
                    flowParams.put("site", flowState.getSite())
                    flowParams.put("matchId", flowState.getRoundId())
                    flowParams.put("teamId", flowState.getTeamId())
                    // isPopup is read from the extras by launchReact, which then starts
                    // ReactTransparentActivity instead of a home launch. It is not part of
                    // flowParams.
                    flowState.putExtra("isPopup", true)
                    reactRoute = ReactRoute.TeamShareBottomSheet
                }

                FlowStates.LOGIN -> {
                    flowParams.put("source", flowState.getString("source"))
                    val fromFCDeeplink: Boolean =
                        DreamApplication.isFromFCDeeplink
                    // The application-wide flag is read when navigate runs, not when the posted
                    // launch runs. LOGIN, REGISTRATION and REFERRAL_REGISTRATION all forward it.
                    flowParams.put("isFromFcDeepLink", java.lang.Boolean.valueOf(fromFCDeeplink))
                    reactRoute = ReactRoute.Signin
                }

                FlowStates.REGISTRATION -> {
                    flowParams.put("source", flowState.getString("source"))
                    val fromFCDeeplink: Boolean =
                        DreamApplication.isFromFCDeeplink
                    flowParams.put("isFromFcDeepLink", java.lang.Boolean.valueOf(fromFCDeeplink))
                    reactRoute = ReactRoute.Registration
                }

                FlowStates.REFERRAL_REGISTRATION -> {
                    // The referral code comes from the feature, not from the flow state, so a code
                    // carried in the state's extras is not used.
                    val referralCode: String = spinFeature.getReferralCode()
                    flowParams.put("source", flowState.getString("source"))
                    flowParams.put("inviteCode", referralCode)
                    val fromFCDeeplink: Boolean =
                        DreamApplication.isFromFCDeeplink
                    flowParams.put("isFromFcDeepLink", java.lang.Boolean.valueOf(fromFCDeeplink))
                    reactRoute = ReactRoute.InviteCodeRegistration
                }

                FlowStates.CREATE_PRIVATE_CONTEST -> {
                    // Fills flowParams in place and requires a CreatePrivateContestFlowState; the
                    // cast inside throws for other states.
                    navigateCreatePrivateContest(
                        flowState,
                        flowParams
                    )
                    reactRoute = ReactRoute.PrivateContest
                }

                FlowStates.INVITE -> {
                    // The slug is resolved in order: the state's own WLS slug, then a "slug"
                    // extra, then the default slug from a new AppController.
                    val slug: Serializable = flowState.getWlsSlug()
                        ?: flowState.getExtras().get("slug")
                        ?: AppController().getDefaultSlug()
                    flowParams.put("site", slug)
                    flowParams.put("source", flowState.getString("callFrom"))
                    flowParams.put("previousScreenName", flowState.getString("previousScreenName"))
                    flowParams.put("tourId", flowState.getInt("tourID"))
                    // roundId is added only when the extra exists, so the React side sees the key
                    // as absent rather than null.
                    val roundID: Serializable? = flowState.getExtra("roundID")
                    if (roundID != null) {
                        flowParams.put("roundId", roundID)
                    }
                    reactRoute = ReactRoute.ContestJoinWithInviteCode
                }

                // Sends no params of its own; launchReact still adds onboardingFlag.
                FlowStates.STREAKS -> reactRoute = ReactRoute.Gamification

                // MY_PROFILE_DETAILS and the next state both open MyInfoAndSettings with the
                // extras as params.
                FlowStates.MY_PROFILE_DETAILS -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    reactRoute = ReactRoute.MyInfoAndSettings
                }

                FlowStates.MYINFO_AND_SETTINGS -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    reactRoute = ReactRoute.MyInfoAndSettings
                }

                FlowStates.RN_CHANGE_LANGUAGE_BS -> {
                    // Both language sheets open only while localisation is enabled. Otherwise
                    // reactRoute stays null and navigate returns false.
                    if (appFeature.isLocalisationEnabled()) {
                        flowParams.putAll(
                            ReactParamsMapper.toParams(flowState.getExtras())
                        )
                        reactRoute = ReactRoute.ChangeLanguageBS
                    }
                }

                FlowStates.RN_SELECT_LANGUAGE_BS -> {
                    if (appFeature.isLocalisationEnabled()) {
                        flowParams.putAll(
                            ReactParamsMapper.toParams(flowState.getExtras())
                        )
                        reactRoute = ReactRoute.SelectLanguageBottomSheet
                    }
                }

                FlowStates.CLAN_HOME -> {
                    reactRoute = ReactRoute.ClanVsClanMatches
                    // The source extra defaults to "deeplink" when absent.
                    flowParams.put("source", flowState.getString("source", "deeplink"))
                }

                FlowStates.CLAN_LEADERBOARD -> {
                    reactRoute = ReactRoute.ClanVsClanLeaderBoard
                    // Missing channelUrl or contestId become empty strings. source is always
                    // "deeplink", whatever the state carries.
                    flowParams.put("channelUrl", flowState.getString("channelUrl", ""))
                    flowParams.put("source", "deeplink")
                    flowParams.put("contestId", flowState.getString("contestId", ""))
                    flowParams.put("roundId", flowState.getInt("roundId"))
                }

                FlowStates.SWITCH_TEAM_REFACTOR -> {
                    // Each value is read from a first key, with a lookup of a second key passed as
                    // the fallback argument. For example, switchTeamId comes from
                    // selected_team_id, falling back to switchTeamId, and slug comes from site,
                    // falling back to slug.
                    flowParams.put("switchTeamId", flowState.getInt("selected_team_id", flowState.getInt("switchTeamId")))
                    flowParams.put("slug", flowState.getString("site", flowState.getString("slug")))
                    flowParams.put("srcScreen", flowState.getString("srcScreen", flowState.getString("srcScreen")))
                    flowParams.put("userId", appFeature.getUserId())
                    flowParams.put("contestId", flowState.getString("contest_id", flowState.getString("contestId")))
                    flowParams.put("tourId", flowState.getInt("tourId", flowState.getInt("tourId")))
                    flowParams.put("matchId", flowState.getInt("match_id", flowState.getInt("matchId")))
                    flowParams.put("sportId", flowState.getInt("sportId", flowState.getInt("sportId")))
                    flowParams.put("callingScreen", flowState.getString("callingScreen", flowState.getString("callingScreen")))
                    flowParams.put("matchStatus", flowState.getString("matchStatus", flowState.getString("matchStatus")))
                    reactRoute = ReactRoute.SwitchTeams
                }

                FlowStates.CREATE_AUTOMATIC_CONTEST -> {
                    // CREATE_AUTOMATIC_CONTEST and TOUR_PICKER both open TourPicker with the same
                    // two params. Missing values become empty strings.
                    reactRoute = ReactRoute.TourPicker
                    flowParams.put("groupId", flowState.getString("groupId", ""))
                    flowParams.put("source", flowState.getString("source", ""))
                }

                FlowStates.GROUP_LEADERBOARD_HOME -> {
                    reactRoute = ReactRoute.GLmultiTour
                    flowParams.put("groupId", flowState.getString("groupId", ""))
                    flowParams.put("source", flowState.getString("source", ""))
                }

                FlowStates.TOUR_PICKER -> {
                    reactRoute = ReactRoute.TourPicker
                    flowParams.put("groupId", flowState.getString("groupId", ""))
                    flowParams.put("source", flowState.getString("source", ""))
                }

                FlowStates.SHARE_CONTEST -> {
                    // Extras are copied before isPopup is set below, so isPopup steers launchReact
                    // but does not reach the React params.
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    flowState.putExtra("isPopup", true)
                    reactRoute = ReactRoute.ContestShare
                }

                FlowStates.ADD_PARTICIPANTS_LANDING_SCREEN -> {
                    // When the state carries no flow extra, the type is derived from the
                    // AddParticipantsFlowState, whose cast only happens on this path. startDM wins
                    // over addContacts, and createGroup is the default. Example: isStartDM false
                    // and isAddContacts true gives "addPeople".
                    var flowType: String = flowState.getString("flow")
                    if (flowType.isEmpty()) {
                        val addParticipantsFlowState: AddParticipantsFlowState =
                            flowState as AddParticipantsFlowState
                        if (addParticipantsFlowState.isStartDM()) {
                            flowType = "startDm"
                        } else if (addParticipantsFlowState.isAddContacts()) {
                            flowType = "addPeople"
                        } else {
                            flowType = "createGroup"
                        }
                    }
                    flowParams.put("flow", flowType)
                    // The groupId extra is sent as channelUrl.
                    flowParams.put("channelUrl", flowState.getString("groupId"))
                    flowParams.put("isDeeplink", java.lang.Boolean.valueOf(flowState.getBoolean("is_deep_link")))
                    flowParams.put("addParticipantsSource", "add_participant")
                    reactRoute = ReactRoute.UserPicker
                }

                FlowStates.VERIFY_PROFILE -> {
                    // Each of these keys is copied only when present, so the React screen never
                    // gets placeholder ids.
                    if (flowState.containsKey("roundId")) {
                        flowParams.put(
                            "roundId",
                            flowState.getInt("roundId")
                        )
                    }
                    if (flowState.containsKey("tourId")) {
                        flowParams.put(
                            "tourId",
                            flowState.getInt("tourId")
                        )
                    }
                    if (flowState.containsKey("contestId")) {
                        flowParams.put("contestId", flowState.getString("contestId"))
                    }
                    val fee: Serializable? = flowState.getExtra("entryFee")
                    if (fee != null) {
                        flowParams.put("entryFee", fee)
                    }
                    if (flowState.containsKey("dob")) {
                        flowParams.put("dob", flowState.getString("dob"))
                    }
                    // When the key exists but its value is null, an empty string is sent instead.
                    if (flowState.containsKey("contestJoinResponse")) {
                        flowParams.put(
                            "contestJoinResponse",
                            flowState.getExtra("contestJoinResponse") ?: ""
                        )
                    }
                    val source: Serializable? = flowState.getExtra("source")
                    if (source != null) {
                        flowParams.put("source", source)
                    }
                    val callBackKey: Serializable? = flowState.getExtra("callbackKey")
                    if (callBackKey != null) {
                        flowParams.put("callbackKey", callBackKey)
                    }
                    // QuickCheck is the route unless QuickCheckState.isSkipped is set.
                    if (!QuickCheckState.isSkipped) {
                        reactRoute = ReactRoute.QuickCheck
                    }
                    // When document verification is enabled, it replaces QuickCheck and adds
                    // VerifyDocumentParams. With QuickCheck skipped and verification off,
                    // reactRoute stays null and navigate returns false.
                    if (appFeature.isVerifyDocumentEnabled()) {
                        flowParams.putAll(VerifyDocumentParams.from(flowState))
                        reactRoute = ReactRoute.VerifyDocument
                    }
                }

                FlowStates.DEPOSIT_ELIGIBILITY_CHECK -> {
                    val source2: Serializable? = flowState.getExtra("source")
                    if (source2 != null) {
                        flowParams.put("source", source2)
                    }
                    val callbackKey2: Serializable? = flowState.getExtra("callbackKey")
                    if (callbackKey2 != null) {
                        flowParams.put("callbackKey", callbackKey2)
                    }
                    // Without a QuickCheck route there is no alternative here. A skipped
                    // QuickCheck leaves reactRoute null, and navigate returns false.
                    if (!QuickCheckState.isSkipped) {
                        reactRoute = ReactRoute.QuickCheck
                    }
                }

                FlowStates.D11_USER_LOGS_SHARE -> {
                    // Handled natively and returns true straight away. It skips the log line, the
                    // main-thread post and launchReact, and reports true even when no share intent
                    // is available.
                    val shareIntent: Intent? = DebugLogger.getLogsShareIntent()
                    if (shareIntent != null) {
                        activity.startActivity(shareIntent)
                    }
                    return true
                }

                FlowStates.HOME -> {
                    // A user with onboarding pending is sent to an onboarding route instead of the
                    // home tabs.
                    if (appFeature1) {
                        flowParams.putAll(
                            ReactParamsMapper.toParams(flowState.getExtras())
                        )
                        if (onboardingFeature.isNewOnboarding()) {
                            // Runs after the extras copy, so its featureAndDrsflags, slug, sports,
                            // source and onboardingFlag override same-named extras.
                            putOnboardingParams(
                                flowParams,
                                flowState
                            )
                            // shouldCloseSelf makes launchReact finish the current activity.
                            // clearTask turns the launch flags into NEW_TASK or CLEAR_TASK.
                            flowParams.put("shouldCloseSelf", true)
                            flowState.clearTask()
                            // The onboarding-shown flag is recorded here, when the route is
                            // chosen, before the posted launch has run.
                            appFeature.setOnboardingShown(true)
                            reactRoute = ReactRoute.NewMatchCenterOnboarding
                        } else {
                            putOnboardingParams(
                                flowParams,
                                flowState
                            )
                            flowParams.put("shouldCloseSelf", true)
                            flowState.clearTask()
                            appFeature.setOnboardingShown(true)
                            reactRoute = ReactRoute.MatchCenterOnBoard
                        }
                    } else {
                        reactRoute = ReactRoute.BottomTabs
                        val overLayState = flowState.getOverLayState()
                        // The overlay message moves into invite_error_msg.
                        if (overLayState != null) {
                            flowParams.put("invite_error_msg", overLayState.getString("msg"))
                        }
                        // The overlay entry is removed before the extras are copied below, so it
                        // does not reach the params as a raw value.
                        flowState.remove("overlaystate")
                        flowParams.putAll(
                            ReactParamsMapper.toParams(flowState.getExtras())
                        )
                        // These fixed home keys are put after the extras, so they override
                        // same-named extras. No initialRoute or screenName is set.
                        val gameConfig: GameConfig? = appController.getGameConfig()
                        flowParams.put("slug", gameConfig?.getWLSSlug() ?: "cricket")
                        flowParams.put(
                            "sports",
                            getSpinFeatureId()
                        )
                        flowParams.put("isRewardPositionCenter", isRewardPositionCenter)
                        flowParams.put("shouldShowChats", shouldShowChats)
                        flowParams.put("shouldShowRewards", true)
                        flowParams.put("shouldShowWinners", shouldShowWinners)
                        flowParams.put(
                            "featureAndDrsflags",
                            matchCentreFeature.getReactFlags()
                        )
                    }
                }

                FlowStates.ON_BOARDING_MATCH_CENTER -> {
                    // Unlike HOME, this branch goes to onboarding whether or not onboarding is
                    // pending. It has the same params, closes itself and marks onboarding as
                    // shown.
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    putOnboardingParams(
                        flowParams,
                        flowState
                    )
                    flowParams.put("shouldCloseSelf", true)
                    flowState.clearTask()
                    appFeature.setOnboardingShown(true)
                    reactRoute = if (onboardingFeature.isNewOnboarding()) ReactRoute.NewMatchCenterOnboarding else ReactRoute.MatchCenterOnBoard
                }

                FlowStates.CHOOSE_TEAM -> {
                    // The React select-team screen requires both the experiment variable and the
                    // app config flag. With either one false, reactRoute stays null and navigate
                    // returns false.
                    val shouldUseRN: Boolean = experimentService.getBooleanVariable(
                        "rn_migration_select_team", "show_select_team"
                    )
                    val isRnSelectedTeamEnabled: Boolean = appService.getBoolean(
                        "is_rn_select_team_enabled_v2"
                    )
                    if (shouldUseRN && isRnSelectedTeamEnabled) {
                        flowParams.putAll(
                            ReactParamsMapper.toParams(flowState.getExtras())
                        )
                        flowParams.put(
                            "userId",
                            appFeature.getUserId()
                        )
                        // The explicit keys below are put after the extras copy, so they win. site
                        // comes from wlsSlug with a site fallback, and matchId from match_id with
                        // a matchId fallback.
                        flowParams.put("site", flowState.getString("wlsSlug", flowState.getString("site")))
                        flowParams.put(
                            "matchId",
                            flowState.getInt("match_id", flowState.getInt("matchId"))
                        )
                        flowParams.put(
                            "contestId",
                            flowState.getString("contest_id", flowState.getString("contestId"))
                        )
                        flowParams.put("srcScreen", "multipal_team")
                        flowParams.put("previousScreenName", flowState.getString("previousScreenName", ""))
                        flowParams.put("callbackKey", flowState.getString("callbackKey", ""))
                        flowParams.put("tourId", flowState.getInt("tourId"))
                        reactRoute = ReactRoute.SelectTeam
                    }
                }

                FlowStates.MY_TRANSACTION_DETAIL -> {
                    // The state's transId is sent as transactionId. The remaining contest fields
                    // are fixed placeholders: empty strings, and 0 for the ids.
                    flowParams.put("transType", flowState.getString("transType"))
                    flowParams.put("transactionId", flowState.getString("transId"))
                    flowParams.put("shouldOpenRac", true)
                    flowParams.put("sourceTransactionId", "")
                    flowParams.put("site", "")
                    flowParams.put("tourId", 0)
                    flowParams.put("matchId", 0)
                    flowParams.put("contestId", "")
                    flowParams.put("source", "deeplink")
                    reactRoute = ReactRoute.MyTransactionDetail
                }

                FlowStates.MY_BALANCE -> {
                    reactRoute = ReactRoute.MyBalance
                    flowParams.put("source", "deeplink")
                    // Adds the app version code, site id and SHA1 key from buildAppInfoParams.
                    flowParams.putAll(
                        buildAppInfoParams()
                    )
                }

                FlowStates.DREAM_BOX_SHOP -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    reactRoute = ReactRoute.Mysterybox
                }

                FlowStates.MY_REWARDS_RN -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    reactRoute = ReactRoute.ActiveRewards
                }

                FlowStates.RESPONSIBLE_PLAY -> {
                    var responsible_play: Boolean
                    val showRespPlay: Boolean = appService.getBoolean("show_responsible_play")
                    if ((showRespPlay && experimentService.getBoolean("responsible_play_drs", false))) {
                        responsible_play = true
                    } else {
                        responsible_play = false
                    }
                    reactRoute = ReactRoute.ResponsiblePlayStart
                    if (responsible_play) {
                        reactRoute = ReactRoute.ResponsiblePlayStart
                    }
                }

                FlowStates.ON_BOARDING_ADD_NAME -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    reactRoute = ReactRoute.AddName
                }

                FlowStates.MISSION_LANDING -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    reactRoute = ReactRoute.MissionLanding
                }

                FlowStates.STRATEGIC_TIMEOUT_INFO -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    reactRoute = ReactRoute.StrategicTimeoutStart
                }

                FlowStates.JIT_WINNINGS -> {
                    // isPopup and flowType are put into the extras before the copy, so unlike
                    // SHARE_CONTEST they also reach the React params.
                    reactRoute = ReactRoute.OnboardDXWalletBottomSheet
                    flowState.putExtra("isPopup", true)
                    flowState.putExtra("flowType", "onboard")
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                }

                FlowStates.VERIFICATION_RN -> {
                    val extraParams = HashMap<String, Serializable?>()
                    // Only two values are sent here, not the whole extras bundle.
                    extraParams.put("source", flowState.getExtra("redirection_source"))
                    // A missing type extra becomes the string "null", which is sent as "NULL". The
                    // device's default locale does the upper-casing; for example, "email" becomes
                    // "EMAIL".
                    val type: String = flowState.getExtra("type").toString()
                    val locale: Locale = Locale.getDefault()
                    extraParams.put("type", type.uppercase(locale))
                    flowParams.putAll(
                        ReactParamsMapper.toParams(extraParams)
                    )
                    reactRoute = ReactRoute.VerifyAccount
                }

                FlowStates.CHANGE_TEAM_NAME -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    reactRoute = ReactRoute.TeamNameChange
                }

                // Extras are copied first and the home params second, so the home params override
                // any same-named extras. The tab is "RewardsShop".
                FlowStates.REWARDS -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    reactRoute = ReactRoute.BottomTabs
                    val finish = activity is ReactHomeActivity
                    flowParams.putAll(
                        buildHomeParams(
                            appController,
                            isRewardPositionCenter,
                            shouldShowChats,
                            true,
                            shouldShowWinners,
                            "RewardsShop",
                            !finish
                        )
                    )
                }

                FlowStates.SKILL_SCORE -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    reactRoute = ReactRoute.SkillScore
                }

                FlowStates.PRIVACY_SCREEN -> {
                    // For this state, isPrivacyAllowed falls through to isRouteEnabled, which
                    // lists PRIVACY_SCREEN, so the check passes. The same holds for BLOCKED_USERS
                    // below.
                    if (isPrivacyAllowed(
                            flowState
                        )
                    ) {
                        flowParams.putAll(
                            ReactParamsMapper.toParams(flowState.getExtras())
                        )
                        reactRoute = ReactRoute.PrivacySettings
                    }
                }

                FlowStates.BLOCKED_USERS -> {
                    if (isPrivacyAllowed(
                            flowState
                        )
                    ) {
                        flowParams.putAll(
                            ReactParamsMapper.toParams(flowState.getExtras())
                        )
                        reactRoute = ReactRoute.BlockedUsers
                    }
                }

                FlowStates.TIER_HOME -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    reactRoute = ReactRoute.TierDetails
                }

                FlowStates.CENTRALISED_HELP -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    // CentralisedHelp is the default. The app config flag switches it to
                    // CentralisedHelpNew.
                    reactRoute = ReactRoute.CentralisedHelp
                    if (appService.getBoolean("IS_CENTRALISED_HELP_NEW_ARCH_ENABLED")) {
                        reactRoute = ReactRoute.CentralisedHelpNew
                    }
                }

                FlowStates.TICKET_DETAILS -> {
                    // Only the requestId is forwarded, and source is always "deeplink".
                    flowParams.put("source", "deeplink")
                    flowParams.put("requestId", flowState.getString("requestId"))
                    reactRoute = ReactRoute.TicketDetails
                }

                FlowStates.REQUEST_CENTER_RN -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    reactRoute = ReactRoute.RequestCenter
                }

                FlowStates.QUICK_FILTER_OPTION_BOTTOM_SHEET -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    reactRoute = ReactRoute.QuickFilterOptionBottomSheet
                }

                FlowStates.TEAM_PREVIEW_SHARED_TEAM -> {
                    // A shared team opened from a deeplink lands on the home tabs instead of the preview popup.
                    val isDeeplinkFlow: Boolean =
                        (flowState as? SharedTeamPreviewFlowState)?.source == "deeplink" &&
                            (flowState as? SharedTeamPreviewFlowState)?.flow == "deeplink"
                    // When not a deeplink, the state must be a SharedTeamPreviewFlowState. The as
                    // cast below throws otherwise, while the safe casts above only keep the check
                    // itself from throwing.
                    if (!isDeeplinkFlow) {
                        flowState.putExtra("isPopup", true)
                        val preview: SharedTeamPreviewFlowState =
                            flowState as SharedTeamPreviewFlowState
                        flowParams.put("site", preview.site)
                        flowParams.put("tourId", preview.tourId)
                        flowParams.put("matchId", preview.matchId)
                        flowParams.put("sourceScreen", preview.source)
                        flowParams.put("previousScreen", preview.source)
                        flowParams.put("currentUserId", appFeature.getUserId())
                        flowParams.put("sharedTeamDate", preview.sharedTime)
                        flowParams.put("snapshotId", preview.snapshotId)
                        flowParams.put("shouldQueryUserTeam", true)
                        // A new callback key is made for each launch. The -1 values below are sent
                        // for the user, contest, team and rank fields, and the screen is told to
                        // query the user's team itself.
                        flowParams.put("callbackKey", CallbackKeyGenerator.newKey())
                        flowParams.put("userId", -1)
                        flowParams.put("contestId", -1)
                        flowParams.put("teamId", -1)
                        flowParams.put("rank", -1)
                        flowParams.put("currentUserTeamId", -1)
                        flowParams.put("currentUserRank", -1)
                        flowParams.put(
                            "shouldShowExpertUpdateView", flowState.getBoolean("shouldShowExpertUpdateView")
                        )
                        if (preview.channelUrl != null) {
                            flowParams.put("sharedTeamChannelUrl", preview.channelUrl)
                        }
                        reactRoute = ReactRoute.TeamPreview
                    } else {
                        // The deeplink path opens the bottom tabs with "home" as initialRoute
                        // (last argument true), whatever activity is current.
                        flowParams.putAll(
                            buildHomeParams(
                                appController,
                                isRewardPositionCenter,
                                shouldShowChats,
                                true,
                                shouldShowWinners,
                                "home",
                                true
                            )
                        )
                        flowParams.put("flowStateName", flowState.getFlowState().name)
                        flowParams.putAll(
                            ReactParamsMapper.toParams(flowState.getExtras())
                        )
                        // Put after the extras copy, so the state's sharedTime wins over a
                        // same-named extra.
                        flowParams.put(
                            "sharedTeamDate",
                            (flowState as SharedTeamPreviewFlowState).sharedTime
                        )
                        reactRoute = ReactRoute.BottomTabs
                    }
                }

                FlowStates.FIND_PEOPLE -> {
                    // A missing source extra is sent as the string "null", because toString is
                    // applied to whatever the lookup returns.
                    flowParams.put("source", flowState.getExtra("source").toString())
                    reactRoute = ReactRoute.FindPeople
                }

                FlowStates.CONTACT_SYNC -> {
                    // A missing type and the value "NONE" both become "ALL_CONTACTS"; any other
                    // value passes through. Example: "FRIENDS" stays "FRIENDS".
                    val typeExtra: String = flowState.getExtra("type")?.toString() ?: "ALL_CONTACTS"
                    val contactType: String = if (typeExtra == "NONE") "ALL_CONTACTS" else typeExtra
                    // String templates turn a missing sourceString or entryFlow extra into the
                    // string "null".
                    flowParams.put("source", "${flowState.getExtra("sourceString")}")
                    flowParams.put("entryFlow", "${flowState.getExtra("entryFlow")}")
                    flowParams.put("type", contactType)
                    flowParams.put("isHindiShare", flowState.getBoolean("isHindiShare", false))
                    val selectionFlow: String =
                        flowState.getExtra("contactSyncSelectionFlow")?.toString() ?: "none"
                    flowParams.put("contactSyncSelectionFlow", selectionFlow)
                    reactRoute = ReactRoute.ContactSync
                }

                FlowStates.GROUP_SHARE_RN -> {
                    flowParams.put("groupId", flowState.getString("groupId"))
                    reactRoute = ReactRoute.ShareGroupInvite
                }

                FlowStates.GROUP_CHAT, FlowStates.ONE_TO_ONE_CHAT -> {
                    // A group's or a DM's chat link: its extras are the chat window's route params.
                    flowParams.putAll(ReactParamsMapper.toParams(flowState.getExtras()))
                    // GROUP_CHAT opens GroupChatWindow, and ONE_TO_ONE_CHAT opens DMChatWindow.
                    reactRoute =
                        if (flowState.getFlowState() == FlowStates.GROUP_CHAT) ReactRoute.GroupChatWindow else ReactRoute.DMChatWindow
                }

                FlowStates.START_DM_RN, FlowStates.CREATE_GROUP_RN -> {
                    // The flow comes from the state itself. It is put after the extras, so it
                    // overrides any flow extra.
                    val flowType: String =
                        if (flowState.getFlowState() == FlowStates.START_DM_RN) "startDm" else "createGroup"
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    flowParams.put("flow", flowType)
                    reactRoute = ReactRoute.UserPicker
                }

                FlowStates.RN_CONTEST_JOIN_HELPER -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    reactRoute = ReactRoute.ContestJoinInitiator
                }

                FlowStates.ADD_BACKUPS -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    reactRoute = ReactRoute.BackupPlayers
                }

                FlowStates.LOGIN_SELECTION -> {
                    flowParams.putAll(
                        ReactParamsMapper.toParams(flowState.getExtras())
                    )
                    reactRoute = ReactRoute.PreLogin
                }

                FlowStates.FAIR_PLAY_VIOLATION -> {
                    // No extras are forwarded. The current activity is finished after the launch
                    // because of shouldCloseSelf.
                    flowParams.put("shouldCloseSelf", true)
                    reactRoute = ReactRoute.FairPlayViolation
                }

                else -> return false
            }
            // The log is written before the null check, so branches that declined are also logged,
            // with a null route.
            DebugLogger.log(
                "ReactNavigator::startFlow::" + reactRoute + "::flowStateParasms::" + flowParams
            )
            // Any branch that chose no route ends here, and nothing is posted.
            if (reactRoute == null) {
                return false
            }
            // The launch is posted to the main looper, so true means a route was chosen and
            // queued, not that the screen has opened. The activity reference is used when the
            // runnable executes.
            Handler(Looper.getMainLooper())
                .post(Runnable {
                    launchReact(
                        flowParams,
                        appFeature1,
                        flowState,
                        flags,
                        activity,
                        reactRoute
                    )
                })
            return true
        }

        /**
         * Passes the support chat host with source "deeplink" and fixed null and empty values. It
         * always returns true, so it can serve as the fromCallable body in navigate.
         */
        private fun openSupportChat(appController: AppController): Boolean {
            SupportChatLauncher.launch(
                appController.getSupportChatHost(), null, null,
                "deeplink", "", "", "", ""
            )
            return true
        }

        /**
         * Runs from the delayed runnable in CHAT_WITH_US and forwards the map unchanged.
         */
        private fun sendDeeplink(params: HashMap<String, Serializable>) {
            DeeplinkEventEmitter.emit(params)
        }

        // Opens the route as a popup, inside the running React home screen, or in a new ReactHomeActivity.
        private fun launchReact(
            flowParams: MutableMap<String, Serializable>,
            z: Boolean,
            flowState: FlowState,
            flags: Int,
            activity: Activity,
            reactRoute: ReactRoute?
        ) {
            // Overwrites any earlier onboardingFlag. For example, putOnboardingParams puts true,
            // but for ON_BOARDING_MATCH_CENTER with onboarding not pending, z is false and the
            // final value is false.
            flowParams.put("onboardingFlag", z)
            var intentFlags = flags
            // The clear-task flags replace the incoming flags rather than being combined with
            // them.
            if (flowState.isTaskToBeCleared()) {
                intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // Only a Boolean true counts as a popup. Popups ignore intentFlags and
            // shouldStartActivity. reactRoute is non-null on every path here because navigate
            // posts only after its null check.
            if (flowState.getExtras().get("isPopup") == true) {
                activity.startActivity(
                    ReactTransparentActivity.Companion.createIntent(
                        activity,
                        ReactLaunchParams(reactRoute!!.name, flowParams)
                    )
                )
            } else {
                // Only a Boolean true forces a new activity. A missing key, or any other value,
                // leaves the in-place switch available.
                val shouldStartActivity: Boolean =
                    (flowParams.containsKey("shouldStartActivity") && (flowParams.get("shouldStartActivity") == java.lang.Boolean.valueOf(
                        true
                    )))
                if (activity is ReactHomeActivity && !shouldStartActivity) {
                    // Inside a running ReactHomeActivity, the route is switched by event rather
                    // than by intent. z is false, so the route name becomes routeName.
                    navigateToRoute(
                        false, reactRoute!!.name, flowState.getFlowState().name,
                        flowParams
                    )
                } else {
                    activity.startActivity(
                        ReactHomeActivity.createIntent(
                            activity,
                            ReactLaunchParams(reactRoute!!.name, flowParams),
                            intentFlags
                        )
                    )
                }
            }

            // Runs after every launch path, including the in-place switch. The isFinishing check
            // avoids finishing an activity that is already going away.
            if ((flowParams.get("shouldCloseSelf") == true) || flowState.isActivityToBeFinished()) {
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
            TaggedLogger("ReactNavigator")
            // reactRoute is non-null here for the same reason as in the popup branch: navigate
            // checked it before posting.
            TaggedLogger.info(
                "Starting ReactFlow for " + reactRoute!!.name + "with params " + flowParams
            )
        }

        private fun putOnboardingParams(
            flowParams: MutableMap<String, Serializable>,
            flowState: FlowState
        ) {
            // The onboarding branches call this after copying the extras, so these values override
            // same-named extras.
            flowParams.put("featureAndDrsflags", matchCentreFeature.getReactFlags())
            // The state's slug extra wins; otherwise the active game config's slug is used.
            flowParams.put(
                "slug",
                flowState.getExtra("slug")
                    ?: appFeature.getActiveGameConfig().getWLSSlug()
            )
            flowParams.put("sports", getSpinFeatureId())
            // launchReact later overwrites this with the pending-onboarding snapshot, so the value
            // that reaches React can be false.
            flowParams.put("onboardingFlag", true)
            flowParams.put("source", "splash")
        }

        // Params for the bottom tabs screen; the screen name goes in as initialRoute or screenName.
        private fun buildHomeParams(
            appController: AppController,
            iUrl: Boolean,
            shouldShowChats: Boolean,
            shouldShowRewards: Boolean,
            shouldShowWinners: Boolean,
            initialScreenName: String,
            iFalse: Boolean
        ): HashMap<String, Serializable> {
            val params = HashMap<String, Serializable>()
            val gameConfig: GameConfig? = appController.getGameConfig()
            // When the controller has no game config, the slug is "cricket".
            params.put("slug", gameConfig?.getWLSSlug() ?: "cricket")
            params.put("sports", getSpinFeatureId())
            params.put("isRewardPositionCenter", iUrl)
            params.put("shouldShowChats", shouldShowChats)
            params.put("shouldShowRewards", shouldShowRewards)
            params.put("shouldShowWinners", shouldShowWinners)
            params.put(
                "featureAndDrsflags",
                matchCentreFeature.getReactFlags()
            )
            // Example: iFalse true with "MyMatches" puts initialRoute "MyMatches" for a fresh
            // launch, while false puts screenName "MyMatches" for a switch inside the running home
            // screen.
            if (iFalse) {
                params.put("initialRoute", initialScreenName)
            } else {
                params.put("screenName", initialScreenName)
            }
            return params
        }

        /**
         * Lets code outside navigate build the same bottom-tabs params. It reads the three
         * switches fresh on each call, and its defaults give initialRoute "home".
         */
        fun getBottomTabsParams(
            screenName: String = "home",
            iFalse: Boolean = true
        ): HashMap<String, Serializable> {
            val shouldShowWinners: Boolean =
                FeatureFactory.getInstance().getWinnersFeature().isEnabled()
            val shouldShowChats: Boolean = FeatureFactory.getInstance()
                .getChatFeature().isEnabled()
            val isRewardPositionCenter = FeatureFactory.getInstance().getAppFeature()
                .isRewardPositionCenter()
            val appController = AppController()
            val flowParams: HashMap<String, Serializable> =
                buildHomeParams(
                    appController,
                    isRewardPositionCenter,
                    shouldShowChats,
                    true,
                    shouldShowWinners,
                    screenName,
                    iFalse
                )
            return flowParams
        }

        private fun buildAppInfoParams(): HashMap<String, Serializable> {
            val flowParams = HashMap<String, Serializable>()
            // These three values are added only for MY_BALANCE.
            flowParams.put("version", appFeature.getAppVersionCode())
            flowParams.put("siteId", appFeature.siteId)
            flowParams.put("SHA1Key", appFeature.getAppSHA1())
            return flowParams
        }

        fun isPrivacyAllowed(flowState: FlowState): Boolean {
            val experimentService = ServiceFactory.getInstance().experimentServices.get().getExperimentService()
            val appService = ServiceFactory.getInstance().appService.get()
            // For RN_FLOW, only a String route equal to the MyInfoAndSettings name is allowed. A
            // missing route, or a route of another type, gives false because of the as? cast.
            if ((flowState.getFlowState() == FlowStates.RN_FLOW)) {
                if (flowState.getExtras().containsKey("route")) {
                    if (((flowState.getExtras().get("route") as? String) == ReactRoute.MyInfoAndSettings.name)) {
                        return true
                    }
                }
                return false
            }
            // Any other state is allowed exactly when isRouteEnabled lists it.
            return isRouteEnabled(flowState.getFlowState())
        }

        /**
         * This returns true only for HOME when both flags are on, and for MY_PROFILE_DETAILS,
         * MYINFO_AND_SETTINGS, FAIR_PLAY_VIOLATION, PRIVACY_SCREEN and BLOCKED_USERS. Every other
         * state gets false.
         */
        fun isRouteEnabled(flowState: FlowStates): Boolean {
            val experimentService = ServiceFactory.getInstance().experimentServices.get().getExperimentService()
            val appService = ServiceFactory.getInstance().appService.get()
            when (flowState) {
                FlowStates.HOME -> {
                    // For HOME, both flags are looked up on every call, and both must be true.
                    val isRnMatchCenterEnabled: Boolean = appService.getBoolean("is_rn_match_center_enabled")
                    val isRnMigrationHome: Boolean = experimentService.getBoolean("rn_migration_home", false)
                    return isRnMatchCenterEnabled && isRnMigrationHome
                }

                FlowStates.MY_PROFILE_DETAILS, FlowStates.MYINFO_AND_SETTINGS, FlowStates.FAIR_PLAY_VIOLATION,
                FlowStates.PRIVACY_SCREEN, FlowStates.BLOCKED_USERS -> return true
                else -> return false
            }
        }

        fun navigateMiniProfile(
            flowState: FlowState, flowParams: MutableMap<String, Serializable>
        ): ReactRoute {
            // Supplies the viewer's own user id as selfUserId.
            val display = UserContext()
            val miniProfileFlow: MiniProfileBottomSheetFlowState =
                flowState as MiniProfileBottomSheetFlowState
            flowParams.put("userId", miniProfileFlow.getUserId())
            flowParams.put("selfUserId", display.getSelfUserId())
            flowParams.put("source", miniProfileFlow.getSource())
            flowParams.put("channelUrl", miniProfileFlow.getChannelUrl())
            flowParams.put("showRemoveFromGroup", miniProfileFlow.shouldShowRemoveFromGroup())
            flowParams.put("groupName", miniProfileFlow.getGroupName())
            flowParams.put(
                "isUserGroupAdmin",
                miniProfileFlow.isUserGroupAdmin() ?: false
            )
            // The remove-user key is sent only when it is non-empty, so React sees the key as
            // absent rather than empty.
            if (miniProfileFlow.getRemoveUserCallbackKey().isNotEmpty()) {
                flowParams.put("removeUserCallbackKey", miniProfileFlow.getRemoveUserCallbackKey())
            }
            // Marks the state so launchReact, if it is later used for this state, opens it in
            // ReactTransparentActivity.
            flowState.putExtra("isPopup", true)
            return ReactRoute.MiniProfile
        }

        // Asks the running React home screen to switch to the given route.
        private fun navigateToRoute(
            z: Boolean,
            activityName: String,
            flowName: String,
            extraParams: Map<String, Serializable>
        ) {
            val routeInfo = HashMap<String, Serializable>()
            routeInfo.put("isNative", z)
            // z picks which name the React side gets. From launchReact, z is false, so routeName
            // is the React route's name; with true, the native flow state's name would be sent
            // instead.
            if (z) {
                routeInfo.put("routeName", flowName)
            } else {
                routeInfo.put("routeName", activityName)
            }
            // A shallow copy of the params, so later changes to the caller's map do not alter the
            // event payload.
            routeInfo.put("routeParams", HashMap(extraParams))
            // Emits FLIP_NAVIGATE on the application's React context. The running home screen is
            // expected to listen for it.
            ReactEventEmitter.emit(
                DreamApplication.getInstance().getReactContext(),
                "FLIP_NAVIGATE",
                RNEvent.Params.Data(routeInfo),
                true
            )
        }

        fun navigateCreatePrivateContest(
            flowState: FlowState, flowParams: MutableMap<String, Serializable>
        ) {
            // Extras go in first, and the explicit contest fields below override same-named
            // extras. slug and site both get the state's slug.
            flowParams.putAll(
                ReactParamsMapper.toParams(flowState.getExtras())
            )
            val createPrivateContestFlowState: CreatePrivateContestFlowState =
                flowState as CreatePrivateContestFlowState
            flowParams.put("tourId", createPrivateContestFlowState.getTourId())
            flowParams.put("matchId", createPrivateContestFlowState.getRoundId())
            flowParams.put("slug", createPrivateContestFlowState.getSlug())
            flowParams.put("site", createPrivateContestFlowState.getSlug())
            flowParams.put("matchName", createPrivateContestFlowState.getMatchName())
            // Only the exact source "Deeplink", with a capital D, derives the type from the
            // channel URL. A non-empty URL gives GROUP_CHAT, and an empty one gives
            // PRIVATE_CONTEST. Any other source sends the state's own enum name.
            if ((createPrivateContestFlowState.getSource() == "Deeplink")) {
                flowParams.put(
                    "contestCreationType",
                    if (createPrivateContestFlowState.getChannelUrl().isNotEmpty()) "GROUP_CHAT" else "PRIVATE_CONTEST"
                )
            } else {
                flowParams.put(
                    "contestCreationType",
                    createPrivateContestFlowState.getContestCreationType().name
                )
            }
            // The match status goes out as its rawValue, not as the enum name.
            flowParams.put(
                "matchStatus",
                createPrivateContestFlowState.getMatchStatus().rawValue
            )
            flowParams.put(
                "shouldSendResultBack",
                createPrivateContestFlowState.getShouldResultToBeSentBack()
            )
            flowParams.put("source", createPrivateContestFlowState.getSource())
            createPrivateContestFlowState.getChannelUrl()?.let {
                flowParams.put(
                    "channelUrl", it
                )
            }
            flowParams.put("contestSize", createPrivateContestFlowState.getContestSize())
            createPrivateContestFlowState.getContestName()?.let {
                flowParams.put(
                    "contestName", it
                )
            }
            // The entry fee is sent as a Double, whatever numeric type the state holds.
            createPrivateContestFlowState.getEntryFee()?.let {
                flowParams.put(
                    "entryFee", it.toDouble()
                )
            }

            // Head-to-head states add their own fields. Optional values are sent only when
            // non-null, and both user ids are converted to Int.
            if ((flowState is HeadToHeadCreatePrivateContestFlowState)) {
                flowParams.put("contestType", flowState.getContestType())
                flowParams.put("requestActionType", flowState.getRequestActionType())
                flowState.getUserGuid()?.let {
                    flowParams.put(
                        "userGuid", it
                    )
                }
                flowState.getConnectionStatus()?.let {
                    flowParams.put(
                        "connectionStatus", it
                    )
                }
                flowState.getMyUserId()?.let {
                    flowParams.put(
                        "myUserId", it.toInt()
                    )
                }
                flowState.getOppUserId()?.let {
                    flowParams.put(
                        "oppUserId", it.toInt()
                    )
                }
                flowState.getFirstMessage()?.let {
                    flowParams.put(
                        "firstMessage", it
                    )
                }
            }
        }

        fun navigateGroupInfo(
            flowParams: HashMap<String, Serializable>,
            flowState: FlowState
        ): ReactRoute {
            // Copies every extra unchanged and returns GroupInfo without launching anything.
            flowParams.putAll(
                ReactParamsMapper.toParams(flowState.getExtras())
            )
            return ReactRoute.GroupInfo
        }

        fun navigateMessageRequestForm(
            flowState: MessageRequestFormFlowstate,
            flowParams: MutableMap<String, Serializable>
        ): ReactRoute {
            // The state's source is sent as sourceScreen, and the screen it was opened from as
            // flow.
            flowParams.put("userId", flowState.getUserId())
            flowParams.put("sourceScreen", flowState.getSource())
            flowParams.put("flow", flowState.getScreenOpenedFrom())
            // Marks the state as a popup, like the other bottom-sheet helpers.
            flowState.putExtra("isPopup", true)
            return ReactRoute.MessageRequestForm
        }

        fun navigateProfile(
            flowState: FlowState, flowParams: HashMap<String, Serializable>
        ): ReactRoute? {
            var route: ReactRoute? = null
            // When the userId extra is the signed-in user, the own Profile route gets only the
            // source.
            if (DreamApplication.getInstance().getSignupData()
                    .getCurrentUser().isSameUser(
                        flowState.getInt("userId")
                    )
            ) {
                flowParams["source"] = flowState.getString("source")
                route = ReactRoute.Profile
            } else if (flowState.getString("userType") != "CELEBRITY") {
                val display = UserContext()
                flowParams["userType"] = flowState.getString("userType")
                flowParams["userId"] = flowState.getInt("userId")
                flowParams["source"] = flowState.getString("source")
                flowParams["oldTeamName"] = flowState.getString("teamName")
                flowParams["sites"] = display.getSites()
                flowParams["currentSlug"] = display.getCurrentSlug()
                flowParams["selfUserId"] = display.getSelfUserId()
                route = ReactRoute.ThirdPersonProfile
            }
            return route
        }

        fun navigateSharedTeamPreview(
            flowParams: MutableMap<String, Serializable>,
            flowState: FlowState,
            shouldQueryData: Boolean
        ): ReactRoute {
            // Builds the same params as the non-deeplink TEAM_PREVIEW_SHARED_TEAM branch in
            // navigate, plus shouldQueryData from the caller. The state must be a
            // SharedTeamPreviewFlowState.
            flowState.putExtra("isPopup", true)
            val preview: SharedTeamPreviewFlowState =
                flowState as SharedTeamPreviewFlowState
            flowParams.put("site", preview.site)
            flowParams.put("tourId", preview.tourId)
            flowParams.put("matchId", preview.matchId)
            flowParams.put("sourceScreen", preview.source)
            flowParams.put("previousScreen", preview.source)
            flowParams.put(
                "currentUserId",
                appFeature.getUserId()
            )
            flowParams.put("sharedTeamDate", preview.sharedTime)
            flowParams.put("snapshotId", preview.snapshotId)
            flowParams.put("shouldQueryUserTeam", true)
            // A new callback key is made for each call, and the -1 values stand in for the user,
            // contest, team and rank fields.
            flowParams.put("callbackKey", CallbackKeyGenerator.newKey())
            flowParams.put("userId", -1)
            flowParams.put("contestId", -1)
            flowParams.put("teamId", -1)
            flowParams.put("rank", -1)
            flowParams.put("currentUserTeamId", -1)
            flowParams.put("currentUserRank", -1)
            flowParams.put("shouldQueryData", shouldQueryData)
            flowParams.put(
                "shouldShowExpertUpdateView", flowState.getBoolean("shouldShowExpertUpdateView")
            )
            if (preview.channelUrl != null) {
                flowParams.put("sharedTeamChannelUrl", preview.channelUrl)
            }
            return ReactRoute.TeamPreview
        }

        fun navigateCreateTeam(
            flowState: FlowState,
            flowParams: MutableMap<String, Serializable>
        ): ReactRoute {
            // Maps the state's isTypeCreateOrEditOrCloned value to actionSource. Both "cloned" and
            // "clonedFrom" map to CLONE.
            val inputActionMap = HashMap<String, String>()
            inputActionMap.put("create", "CREATE")
            inputActionMap.put("edit", "EDIT")
            inputActionMap.put("cloned", "CLONE")
            inputActionMap.put("clonedFrom", "CLONE")
            // For a clone, the source team id moves from teamId to clonedFrom before the extras
            // are copied. Example: cloning team 42 removes teamId 42 and stores clonedFrom 42.
            if ((flowState.getString("isTypeCreateOrEditOrCloned") == "cloned")) {
                val teamId: Serializable? = flowState.remove("teamId")
                if (teamId != null) {
                    flowState.putExtra("clonedFrom", teamId)
                }
            }
            val signupData =
                DreamApplication.getInstance().getSignupData().getAuthSession()
            val userId: Int = signupData.getUserId()
            val teamName = signupData.getUserTeamName()
            val appVersion = signupData.getAppVersion()
            val actionSource: String? =
                inputActionMap.get(flowState.getString("isTypeCreateOrEditOrCloned"))
            val snapshotId: String = flowState.getString(AppConstants.KEY_SNAPSHOT_ID)
            // The extras are copied before the explicit keys below, so those keys override
            // same-named extras.
            flowParams.putAll(ReactParamsMapper.toParams(flowState.getExtras()))
            val currentSnapshotId: String = flowState.getString(AppConstants.KEY_SNAPSHOT_ID)
            if (currentSnapshotId.isNotEmpty()) {
                flowParams["snapshotId"] = currentSnapshotId
            }
            flowParams["site"] = flowState.getString("wlsSlug")
            // round_id and tour_id default to -1 when absent.
            flowParams["matchId"] = flowState.getInt("round_id", -1)
            flowParams["tourId"] = flowState.getInt("tour_id", -1)
            flowParams["userId"] = userId
            flowParams["teamName"] = teamName
            // teamId is used when present; otherwise clonedFrom, otherwise -1. For the cloned
            // example, teamId was removed, so the param becomes 42.
            val teamId: Serializable = flowState.getExtras().get("teamId")
                ?: flowState.getExtras().get("clonedFrom")
                ?: -1
            flowParams["teamId"] = teamId
            // An unmapped type, such as "view", gets no actionSource key at all.
            if (actionSource != null) {
                flowParams["actionSource"] = actionSource
            }
            flowParams["snapshotId"] = snapshotId
            flowParams["callbackKey"] = flowState.getString("callbackKey")
            flowParams["isOnBoarding"] = flowState.getBoolean("is_onboarding")
            flowParams["appVersion"] = appVersion
            flowParams["sourceScreen"] = flowState.getString("callFrom")
            flowParams["tabAlignment"] = "left"
            flowParams["previousScreenName"] = flowState.getString("source")
            flowParams["routeName"] = flowState.getString("routeName")
            return ReactRoute.CreateTeam
        }

        fun navigateUserPicker(
            flowParams: HashMap<String, Serializable>,
            flowState: FlowState
        ): ReactRoute {
            // Same derivation as the ADD_PARTICIPANTS_LANDING_SCREEN branch, but it returns the
            // route instead of launching. The AddParticipantsFlowState cast runs only when no flow
            // extra is present.
            var flowType: String = flowState.getString("flow", "")
            if (flowType.isEmpty()) {
                val addParticipantsFlowState: AddParticipantsFlowState =
                    flowState as AddParticipantsFlowState
                if (addParticipantsFlowState.isStartDM()) {
                    flowType = "startDm"
                } else if (addParticipantsFlowState.isAddContacts()) {
                    flowType = "addPeople"
                } else {
                    flowType = "createGroup"
                }
            }
            flowParams.put("flow", flowType)
            // The groupId extra is sent as channelUrl, matching the branch in navigate.
            flowParams.put("channelUrl", flowState.getString("groupId"))
            flowParams.put("isDeeplink", java.lang.Boolean.valueOf(flowState.getBoolean("is_deep_link")))
            flowParams.put("addParticipantsSource", "add_participant")
            return ReactRoute.UserPicker
        }

        // The communities (chat) tab opens only while chats are enabled.
        fun canOpenCommunitiesTab(): Boolean = FeatureFactory.getInstance().getChatFeature().isEnabled()

        // JSON list of the available games, with the active one marked as selected.
        fun getSpinFeatureId(): String {
            val appService = ServiceFactory.getInstance().gameConfigService.get()
            val gameConfigList: List<GameConfig> = appService.getGameConfigs()
            // Each config's slug is compared with this active one to set isSelected.
            val activeGameConfig = appService.getActiveGameConfig()
            val spinDataList: MutableList<JSONObject> = ArrayList<JSONObject>()
            for (gameConfig: GameConfig in gameConfigList) {
                val obj: JSONObject = JSONObject()
                // Each entry sends the slug twice, as slug and wlsSlug, plus an empty imgUrl, and
                // the same icon as both iconUrl and selectedIconUrl.
                obj.put("id", gameConfig.getWlsId())
                obj.put("slug", gameConfig.getWLSSlug())
                obj.put("wlsSlug", gameConfig.getWLSSlug())
                obj.put("imgUrl", "")
                obj.put("gameName", gameConfig.getGameName())
                obj.put("displayName", gameConfig.getDisplayName())
                obj.put("iconUrl", gameConfig.getIconImage())
                obj.put("selectedIconUrl", gameConfig.getIconImage())
                // Selection compares slugs, so every config that shares the active slug is marked
                // as selected.
                obj.put("isSelected", (gameConfig.getWLSSlug() == activeGameConfig.getWLSSlug()))
                spinDataList.add(obj)
            }
            // ArrayList.toString joins each JSONObject's JSON text with ", " inside brackets,
            // which gives a JSON array string. An empty config list gives "[]".
            return spinDataList.toString()
        }
    }
}
