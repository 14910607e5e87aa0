package fonts

import com.app.dream11.model.NewEvents

/** Events of the login prompts the error handler shows. */
class LoginAnalytics {
    fun trackHelpClicked(message: String?) {
        EventDispatcher().track(NewEvents("LoginHelpClicked").addProperty("message", message ?: ""))
    }

    /** type: how the session ended, e.g. "auto" when the server ended it. */
    fun trackLogout(type: String) {
        EventDispatcher().track(NewEvents("Logout").addProperty("logoutType", type))
    }
}
