/*
 * Handles Firebase Cloud Messaging callbacks. On a new token, it passes the token to CleverTap,
 * stores it in the app settings and registers it with the chat feature. On an incoming message, it
 * sends the data payload to whichever of three handlers claims it first: the chat notification
 * helper, the CleverTap handler or the Ixtelin handler.
 */
package com.app.dream11.chat;

import android.os.Bundle;

import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.dream11.DreamApplication;
import com.ixtelin.androidsdk.plugins.push.v2.IxtelinPushAPI;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import common.AppLogger;

/**
 * [D11PushNotificationService] handles push notifications callbacks
 */
public class D11PushNotificationService extends FirebaseMessagingService {

    /**
     * When this key is present in the data payload, the message is treated as a chat message, and
     * the value under it is what builds the notification.
     */
    private static final String SENDBIRD_KEY = "sendbird";

    @Override
    public void onNewToken(String newToken) {
        final AppLogger logger = new AppLogger(this);
        final IChatFeature chatSdk = DreamApplication.getInstance().getSignupData().getChatFeature();
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(this);
        // getDefaultInstance can return null; then the CleverTap step is skipped, but the token is
        // still saved and sent to the chat feature.
        if(cleverTap!=null){
            cleverTap.pushFcmRegistrationId(newToken,true);
        }
        DreamApplication.getInstance().getSettings().savePushToken(newToken);
        // The chat feature reports success as a boolean. A false result or an error is only
        // logged, and the token has already been saved above either way.
        chatSdk.registerForPush(newToken).subscribe(aBoolean -> {
            if (!aBoolean) {
                AppLogger.logError("Error while refreshing push token");
            }
        }, throwable -> AppLogger.logException("Error while refreshing push token", throwable));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // The sendbird key wins over CleverTap and Ixtelin checks; a message matching none of them
        // is ignored.
        if (data != null) {
            if (isFromSendbird(data)) {
                // Only the value under the key is forwarded; the other payload entries are not
                // used for the chat notification.
                String extra = data.get(SENDBIRD_KEY);
                ChatNotificationHelper.makeChatNotification(this, extra);
            } else if (isFromCleverTap(data)) {
                sendCleverTapNotification(remoteMessage);
            } else if (IxtelinPushAPI.isIxtelinNotification(remoteMessage)) {
                IxtelinPushAPI.handleNotification(remoteMessage, getApplicationContext());
            }
        }
    }

    private boolean isFromSendbird(Map<String, String> data) {
        return data.containsKey(SENDBIRD_KEY);
    }

    /**
     * Any exception while building or reading the notification info counts as not from CleverTap,
     * so a malformed payload falls through to the Ixtelin check instead of escaping from the
     * service.
     */
    private boolean isFromCleverTap(Map<String, String> data) {
        try {
            return CleverTapAPI.getNotificationInfo(getExtrasFromMap(data)).fromCleverTap;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Copies every payload entry into a Bundle as strings, the form getNotificationInfo takes; an
     * empty map gives an empty Bundle.
     */
    private Bundle getExtrasFromMap(Map<String, String> data) {
        final Bundle extras = new Bundle();
        for (Map.Entry<String,String> entry : data.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        return extras;
    }

    private void sendCleverTapNotification(RemoteMessage remoteMessage) {
        new CTFcmMessageHandler().createNotification(getApplicationContext(), remoteMessage);
    }
}
