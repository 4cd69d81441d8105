/*
 * Extends Notification.Builder to take a channel id, which is applied only on Android O and later,
 * where channels exist.
 */
package compat

import android.content.Context
import android.app.Notification
import android.os.Build

class NotificationBuilder(context: Context, channelId: String) : Notification.Builder(context) {
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) setChannelId(channelId)
    }

    fun setSmallIcon() = setSmallIcon(android.R.drawable.stat_notify_chat)
}
