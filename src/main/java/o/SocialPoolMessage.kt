package o

/** The pool message of a changed connection, posted by SocialManager.setConnectionStatus. */
class SocialPoolMessage(val followUpdate: FollowCallbackHelper) : PoolMessage()
