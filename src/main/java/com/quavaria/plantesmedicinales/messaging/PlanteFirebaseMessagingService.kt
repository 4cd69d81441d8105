/*
 * Turns each incoming push message that has a notification payload into a system notification.
 * Tapping it opens MainActivity with the message's "menu" and "elt" data values as extras. No
 * state is kept between messages.
 */
package com.quavaria.plantesmedicinales.messaging

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import channel.ChannelFactory
import com.quavaria.plantesmedicinales.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import compat.NotificationBuilder
import com.google.firebase.messaging.RemoteMessage

class PlanteFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification part, so nothing is shown for them.
        remoteMessage.notification?.let { notification ->
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("menu", remoteMessage.data["menu"])
            intent.putExtra("elt", remoteMessage.data["elt"])
            // If MainActivity is already in the task, activities above it are cleared.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            // Always refresh the extras of the shared request code 0
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT
                else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notificationBuilder = NotificationBuilder(this, "Notification")
            notificationBuilder.setSmallIcon()
            notificationBuilder.setContentTitle(notification.title)
            notificationBuilder.setContentText(notification.body)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setContentIntent(pendingIntent)

            val notificationManager = getSystemService(NOTIFICATION_SERVICE)
                    as NotificationManager

            // Notification channels exist only from API 26, and the channel must be created before
            // notify is called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelFactory.prepare()
                notificationManager.createNotificationChannel(
                    ChannelFactory.create()
                )
            }

            // The fixed id 0 makes each new message replace the previous notification instead of
            // adding another.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }
}
