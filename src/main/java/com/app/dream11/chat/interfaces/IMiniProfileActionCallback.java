/*
 * Callbacks for mini-profile actions on group members. Only removal must be implemented; the
 * make-admin and remove-admin hooks do nothing by default.
 */
package com.app.dream11.chat.interfaces;

public interface IMiniProfileActionCallback {

    void onRemoveUserFromGroupClicked(int userId, String displayName);

    default void onMakeGroupAdminClicked(int userId, String teamName) {
    }

    default void onRemoveAsGroupAdminClicked(int userId, String teamName) {
    }
}
