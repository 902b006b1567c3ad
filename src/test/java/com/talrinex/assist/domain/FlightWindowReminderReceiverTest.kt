/*
 * Sends the reminder broadcast to the receiver under Robolectric and reads back what the
 * notification manager holds under a fixed notification id. Each case first grants or denies the
 * notification permission, which decides whether anything is posted at all. It also checks the
 * channel, the title and the body text.
 */
package com.talrinex.assist.domain

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlightWindowReminderReceiverTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Adds the text extra only when it is given, then idles the main looper so the receiver runs.
     * The lookup by id 12042 returns null when nothing was posted.
     */
    private fun remind(text: String?): Notification? {
        app.sendBroadcast(Intent(app, FlightWindowReminderReceiver::class.java).apply { text?.let { putExtra("extra_text", it) } })
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(notifications).getNotification(12042)
    }

    @Test
    fun broadcastPostsTheReminderOnItsChannel() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notification = remind("Wind drops to 3 m/s at 18:00")!!
        assertEquals("flight_window", notification.channelId)
        assertEquals("Flight window reminders", notifications.getNotificationChannel("flight_window").name)
        assertEquals("Flight window", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Wind drops to 3 m/s at 18:00", notification.extras.getString(Notification.EXTRA_TEXT))
        // The auto-cancel flag means the notification is dismissed when tapped.
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
    }

    @Test
    fun withoutTextTheDefaultBodyIsPosted() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notification = remind(null)!!
        // With no text extra, the receiver falls back to this default body.
        assertEquals("Good conditions for flying are coming up.", notification.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun nothingIsPostedWithoutThePermission() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertNull(remind("Wind drops to 3 m/s at 18:00"))
    }
}
