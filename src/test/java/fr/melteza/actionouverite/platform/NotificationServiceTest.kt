/*
 * Feeds the messaging service notification messages built from a bundle and reads back what the
 * notification manager shows. A message with a title but no body posts nothing. A message with
 * only a body posts with the app's name as title. A message with both uses its own title.
 */
package fr.melteza.actionouverite.platform

import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {

    @Test
    fun postsOneNotificationPerMessageWithABody() {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        val manager = RuntimeEnvironment.getApplication()
            .getSystemService(NotificationManager::class.java)
        // Each field gets the gcm.notification. prefix, so the RemoteMessage carries it as a
        // notification title or body.
        fun send(vararg fields: Pair<String, String>) = service.onMessageReceived(
            RemoteMessage(bundleOf("gcm.n.e" to "1", *fields.map { "gcm.notification." + it.first to it.second }.toTypedArray())))
        // Each posted notification is reduced to "title|text", so the whole list compares in one
        // assert.
        fun shown() = shadowOf(manager).allNotifications.map {
            it.extras.getString(Notification.EXTRA_TITLE) + "|" + it.extras.getString(Notification.EXTRA_TEXT)
        }

        send("title" to "Nouveau")
        assertEquals(emptyList<String>(), shown())
        send("body" to "Des défis")
        assertEquals(listOf("Action ou Vérité Enfants|Des défis"), shown())
        send("title" to "Nouveau", "body" to "Trois catégories")
        // The list still holds one entry after the third send, so the new notification takes the
        // place of the earlier one.
        assertEquals(listOf("Nouveau|Trois catégories"), shown())
    }
}
