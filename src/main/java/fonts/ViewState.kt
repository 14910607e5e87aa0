package fonts

import com.dream.sports.provider.viewmodels.LoginResult

/** One outcome for the consent screen: what happened and what goes with it. */
data class ViewState(val result: LoginResult, val data: Any?)
