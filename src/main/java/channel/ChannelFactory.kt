/*
 * Builds one notification channel, at default importance, to hand out later.
 */
package channel

import android.app.NotificationChannel
import android.app.NotificationManager

object ChannelFactory {
    private lateinit var channel: NotificationChannel

    fun prepare() {
        channel = NotificationChannel("Notification", "Notification", NotificationManager.IMPORTANCE_DEFAULT)
    }

    /**
     * Throws until prepare has run, because channel is lateinit.
     */
    fun create() = channel
}
