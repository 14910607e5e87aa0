package o

import com.app.dream11.social.SocialHelper

/** The signed-in user's connection to another user as a follow button shows it: the status, and the user's guid that a toggle sends. */
class SocialConnectionData(var status: SocialHelper.ConnectionStatus?, val text: String?)
