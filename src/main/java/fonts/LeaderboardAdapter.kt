package fonts

/** The group chat window's leaderboard band list (the name the window gives the chat list's binding list adapter). */
typealias LeaderboardAdapter<T> = shared.BindingListAdapter<T>
