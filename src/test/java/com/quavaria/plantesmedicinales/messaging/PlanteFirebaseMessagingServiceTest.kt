/*
 * Checks that the messaging service, run under Robolectric, posts nothing for a data-only message
 * and posts notification 0 once notification keys are present.
 */
package com.quavaria.plantesmedicinales.messaging

import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlanteFirebaseMessagingServiceTest {
    @Test
    fun onlyANotificationPayloadPostsNotificationZero() {
        val service = Robolectric.setupService(PlanteFirebaseMessagingService::class.java)
        val manager = shadowOf(service.getSystemService(NotificationManager::class.java))
        val message = Bundle().apply { putString("menu", "plantes"); putString("elt", "42") }

        service.onMessageReceived(RemoteMessage(message))
        // A message with only menu and elt data must leave the shadow manager empty.
        assertEquals(0, manager.size())

        // The same bundle is reused, so the data extras stay while the notification fields are
        // added.
        message.putString("gcm.n.e", "1")
        message.putString("gcm.n.title", "Menthe")
        service.onMessageReceived(RemoteMessage(message))
        val notification = manager.getNotification(0)
        assertEquals("Menthe", shadowOf(notification).contentTitle)
        assertEquals("Notification", notification.channelId)
        // The elt data value must travel into the content intent's extras.
        assertEquals("42", shadowOf(notification.contentIntent).savedIntent.getStringExtra("elt"))
    }
}
