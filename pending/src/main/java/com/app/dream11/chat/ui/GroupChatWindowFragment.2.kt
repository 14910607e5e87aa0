// GroupChatWindowFragment's members that wait (README, "What still waits"), as the first commit has them; they
// need these imports beside the class's own:
import fonts.ExtrasMapper
import fonts.RouteParams

    } else if (dataViewEvent is ChatNavigationEvent) {

        when(dataViewEvent.id){
            1 -> {
                val params = HashMap<String, Serializable>()
                val route = RouteParams.routeWithParams(params, dataViewEvent.flowState)
                getReactHomeActivity()?.navigate(params, route.name, FlipNavigate.PUSH)
            }
            4 -> {
                val params = HashMap<String, Any>()
                val route = RouteParams.routeForFlow(dataViewEvent.flowState, params)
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

