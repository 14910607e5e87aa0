// Members of GroupChatWindowPresenter that wait (README, "What still waits"): the mini profile's promises
// (o.PromiseRegistry, keyed by a RequestName in no file).

    /**
     * Event 31 is posted even when userId isn't numeric, but no profile opens then. For admins, a
     * failed member lookup still opens the profile, just without member details.
     */
    override fun onUserProfileRequested(userId: String, userTeamName: String) {
        postDataViewEvent(ChatEvent(31, null))
        userId.toIntOrNull()?.let {
            if (isCurrentUserAdmin()) {
                groupChatChannel?.getGroupMemberInfo(userId, userTeamName)
                    ?.subscribe(
                        { groupUser -> openMiniProfile(it, groupUser) },
                        { _ -> openMiniProfile(it) })
                    ?.let { disposable -> this.compositeDisposable.add(disposable) }
            } else {
                openMiniProfile(it)
            }
        }
    }

    /**
     * Both promise callbacks are registered under fixed keys before the sheet opens, so each open
     * replaces the previous ones. The failure callbacks do nothing.
     */
    private fun openMiniProfile(
        it: Int,
        groupUser: IGroupUser? = null
    ) {
        trackProfilePictureClickedEvent("chat_window", it)
        PromiseRegistry.register(
            PromiseKey("addOrRemoveGroupAdmin"),
            PromiseImpl(Callback { args ->
                if (args.isNotEmpty()) {
                    (args.first() as? WritableNativeMap)?.let { map ->
                        postDataViewEvent(
                            ChatEvent(
                                44,
                                mapOf(
                                    "userId" to map.getInt("userId"),
                                    "userName" to (map.getString("userName") ?: ""),
                                    "isGroupAdmin" to map.getBoolean("isGroupAdmin")
                                )
                            )
                        )
                    }
                }
            }, Callback { })
        )
        // The sheet sends userId back as a string, and removal uses it unchanged.
        PromiseRegistry.register(
            PromiseKey(REMOVE_USER_CALLBACK_KEY),
            PromiseImpl(Callback { args ->
                if (args.isNotEmpty()) {
                    (args.first() as? WritableNativeMap)?.let { map ->
                        (mapOf("userId" to map.getString("userId"))["userId"] as Serializable?)?.let { userId ->
                            removeUser(userId.toString())
                        }
                    }
                }
            }, Callback { })
        )
        // The member menu shows only when the viewer is an admin and the member info says the user
        // has joined. Non-admins never fetch member info, so it stays hidden for them.
        val showMenuIcon =
            isCurrentUserAdmin() && groupUser?.getHasMemberJoined() == true
        val miniProfileBottomSheetFlowState = MiniProfileBottomSheetFlowState(
            it,
            "chat_window",
            showMenuIcon,
            groupChatChannel?.getChannelUrl() ?: "",
            groupUser?.isAdmin(),
            removeUserCallbackKey = REMOVE_USER_CALLBACK_KEY
        )
        postDataViewEvent(
            ChatNavigationEvent(
                4,
                miniProfileBottomSheetFlowState
            )
        )
    }

    companion object {
        private const val REMOVE_USER_CALLBACK_KEY = "removeUserCallbackKey"
    }
