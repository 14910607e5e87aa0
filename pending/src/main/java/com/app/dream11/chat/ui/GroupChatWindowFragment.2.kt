// GroupChatWindowFragment's members that wait (README, "What still waits"), as the first commit has them; they
// need these imports beside the class's own:
import fonts.AlertDialogSheet
import fonts.ExtrasMapper
import fonts.LeaderboardAdapter
import fonts.RouteParams

    } else if (dataViewEvent is ChatNavigationEvent) {

        44 -> {
          val alert = dataViewEvent.payload as? Map<String, Any?>
          alert?.let {
            // For a missing key, toString on null yields the text "null", not an empty string.
            val userId = it["userId"].toString()
            val userName = it["userName"].toString()
            // The flag is inverted: an existing admin gets the removal prompt and a non-admin gets
            // the promotion prompt.
            val promoteUser = !(it["isGroupAdmin"] as Boolean)
            showAddOrRemoveGroupAdminAlert(userId, userName, promoteUser)
          }
        }

        41 -> {
          updateList()
        }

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

  private fun updateList() {
    viewBinding?.apply {
      // The adapter is built once; later events leave the existing adapter and items unchanged.
      if (listContainer.recyclerView.adapter == null) {
        val baseLeaderboardAdapter =  LeaderboardAdapter<UserGlRankVm>()
        groupChatWindowPresenter?.leaderboardRowItemBinding()?.let {
          baseLeaderboardAdapter.metadata = it
        } ?: return@apply
        val leaderboard = groupChatWindowPresenter?.getLeaderBoardItems() ?: emptyList()
        baseLeaderboardAdapter.items = leaderboard
        listContainer.recyclerView.adapter = baseLeaderboardAdapter
        // The listener is added together with the adapter, so it is attached only once;
        // onDestroyView removes it.
        listContainer.recyclerView.addOnScrollListener(bandScrollListener)
      }
    }
  }

  private val bandScrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      // RecyclerView also calls onScrolled with both deltas zero after a layout pass, so only real
      // scrolls reach the presenter.
      if (dx != 0 || dy != 0) {
        groupChatWindowPresenter?.onBandScrolled()
      }
    }
  }

  /**
   * Shows a confirmation sheet to make a user group admin or to remove them as group admin
   *
   * @param userId           user id
   * @param userTeamName     team name
   * @param makeGroupAdmin   true to make the user group admin, false to remove them
   */
  fun showAddOrRemoveGroupAdminAlert(userId: String, userTeamName: String, makeGroupAdmin: Boolean) {
    // No sheet is shown when the fragment has no activity.
    val context = baseActivity ?: return
    val title: String
    val summary: String
    val constraintButtonLabel: String
    if (makeGroupAdmin) {
      title = String.format(context.resources.getString(2131887183), userTeamName)
      summary = String.format(context.resources.getString(2131887181), userTeamName)
      constraintButtonLabel = context.resources.getString(2131887182)
    } else {
      title = String.format(context.resources.getString(2131887458), userTeamName)
      summary = String.format(context.resources.getString(2131887457), userTeamName)
      constraintButtonLabel = context.resources.getString(R.string.yes_remove)
    }
    val alertBottomSheetDialog = AlertDialogSheet(
      context,
      object : AlertDialogSheet.Listener {
        override fun onPositiveButtonClicked() {
          // Confirmation goes straight to the presenter; only cancel is reported as an event.
          if (makeGroupAdmin) {
            groupChatWindowPresenter?.makeUserAdmin(userId, userTeamName)
          } else {
            groupChatWindowPresenter?.removeGroupAdmin(userId, userTeamName)
          }
        }

        override fun onNegativeButtonClicked() {
          // The flow type tells apart which prompt was cancelled.
          val flowType =
            if (makeGroupAdmin) "GroupAdminAdditionFlow" else "GroupAdminRemovalFlow"
          groupChatWindowPresenter?.sendGroupAdminConfirmationPopupEvent(
            "cancel", flowType
          )
        }

        // Closing with the cross reports nothing.
        override fun onCrossButtonClicked() {}
      },
      title,
      summary,
      constraintButtonLabel,
      context.resources.getString(R.string.cancel)
    )
    alertBottomSheetDialog.show()
  }

    viewBinding?.listContainer?.recyclerView?.removeOnScrollListener(bandScrollListener)
