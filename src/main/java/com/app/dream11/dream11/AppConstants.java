package com.app.dream11.dream11;

/**
 * Constants of the app.
 */
public final class AppConstants {
    /**
     * The server's message code that ends the session. Its value is in no file of the tree, so it
     * holds a text that no server code equals: the logout dialog is never opened by a code.
     */
    public static final String LOGOUT_MSG_CODE = "logout-code-unknown";

    private AppConstants() {
    }
}
