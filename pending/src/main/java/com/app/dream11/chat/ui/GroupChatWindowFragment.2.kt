// GroupChatWindowFragment's members that wait (README, "What still waits"), as the first commit has them; they
// need these imports beside the class's own:
import fonts.ExtrasMapper
import fonts.RouteParams

    // The other branches of the class's `when` on a ChatNavigationEvent (4, the mini profile, stands in the class):
            1 -> {
                val params = HashMap<String, Serializable>()
                val route = RouteParams.routeWithParams(params, dataViewEvent.flowState)
                getReactHomeActivity()?.navigate(params, route.name, FlipNavigate.PUSH)
            }
            2 ->{
                val flowState = dataViewEvent.flowState
                getReactHomeActivity()?.navigate(ExtrasMapper.toMap(flowState.extras),ReactRoute.ShareGroupInvite.name,FlipNavigate.PUSH)

            }
            13 -> {
                getReactHomeActivity()?.openGroupJoinFlow(dataViewEvent.flowState, this)

            }
            3 -> {
                val params = HashMap<String, Serializable>()
                val route = RouteParams.routeFromFlow(params, dataViewEvent.flowState)
                getReactHomeActivity()?.navigate(params, route.name, FlipNavigate.PUSH)
            }
        }
    }

