package com.ixtelin.androidsdk.plugins.push.v2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Stand-in for the unserved in-app campaign SDK's push plugin: its pushes carry "source" = "ixtelin" in their data;
 * handling one posts a plain notification with the payload's "title" and "message", one per payload "id".
 */
public final class IxtelinPushAPI {
    private static final String CHANNEL = "ixtelin_campaigns";

    private IxtelinPushAPI() {
    }

    public static boolean isIxtelinNotification(RemoteMessage message) {
        return "ixtelin".equals(message.getData().get("source"));
    }

    public static void handleNotification(RemoteMessage message, Context context) {
        Map<String, String> data = message.getData();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Campaigns", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(String.valueOf(data.get("id")).hashCode(), new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .build());
    }
}
