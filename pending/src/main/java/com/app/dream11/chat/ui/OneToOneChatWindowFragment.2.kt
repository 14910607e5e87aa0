// OneToOneChatWindowFragment's members that wait (README, "What still waits"), as the first commit has them; they
// need these imports beside the class's own:
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import common.FlowRouteMapper
import common.currentFlow
import java.util.HashMap

                204 -> {
                    // Nothing happens when the flow state has no "routeName" extra or it is not a
                    // String.
                    val rnRouteName = (flowState?.extras?.get("routeName")) as? String
                    rnRouteName?.let { routeName ->
                        (baseActivity as? ReactHomeActivity)?.pushReactRoute(currentFlow(), routeName, FlipNavigate.RESET)
                    }
                }

        } else if (dataEvent is ChatNavigationEvent) {
            when (dataEvent.id) {
                5 -> {
                    val data = HashMap<String, Serializable>()
                    // routeFor fills data as it resolves the route. A null route means no
                    // navigation.
                    val route = FlowRouteMapper.routeFor(dataEvent.flowState, data)
                    route?.let {
                        getRNHomeActivity()?.pushReactRoute(data, it.name, FlipNavigate.PUSH)
                    }
                }
                7 -> {
                    var data = HashMap<String, Serializable>()
                    // Throws if the flow state is any other type. Unlike the id 5 branch, the
                    // route is used without a null check.
                    var route = FlowRouteMapper.buildRequestRoute(dataEvent.flowState as MessageRequestFormFlowstate, data)
                    getRNHomeActivity()?.pushReactRoute(data, route.name, FlipNavigate.PUSH)
                }
                13 -> {
                    (baseActivity as? ReactHomeActivity)?.openFlow(dataEvent.flowState)
                }
            }
        }
    }

