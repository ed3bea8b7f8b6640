/*
 * Receives Firebase Cloud Messaging pushes and turns each notification payload that has a body
 * into a system notification that opens MainActivity when tapped. onCreate registers the
 * notification channel on API 26 and above, so that buildAndNotify can later post to the same
 * channelId. onMessageReceived filters the payload, showNotification wraps the launch intent in a
 * PendingIntent, and buildAndNotify builds and posts the notification. The default notification
 * sound is resolved once per service instance and is used by both the channel and the pre-API-26
 * builder path.
 */
package fr.melteza.actionouverite.platform

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.main.MainActivity

class NotificationService : FirebaseMessagingService() {

    /**
     * Used by the channel on API 26+ and by each notification on older versions, so both paths
     * play the same sound.
     */
    private val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Data-only messages have no notification part and are dropped here. A message whose body
        // is null is dropped too, while a missing title falls back to the default string resource.
        val notification = remoteMessage.notification
        if (notification != null) {
            val title = notification.title ?: getString(R.string.notification_default_title)
            val body = notification.body
            if (body != null) {
                showNotification(title, body)
            }
        }
    }

    private fun createNotificationChannel() {
        // Channels exist only from API 26; older versions have nothing to register and take their
        // sound from the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val name = getString(R.string.notification_channel_name)

            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .build()

            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // This id must match the one passed to Notification.Builder in buildAndNotify, or
            // notifications on API 26+ would target a channel that was never created.
            val mChannel = NotificationChannel(channelId, name, importance)

            mChannel.description = getString(R.string.notification_channel_description)
            mChannel.enableLights(true)
            mChannel.setSound(defaultSoundUri, audioAttributes)
            mNotificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun showNotification(title: String, body: String) {
        val notificationIntent = Intent(this, MainActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainActivity. Request
        // code 0 with FLAG_ONE_SHOT lets the PendingIntent be sent once.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_ONE_SHOT
        )

        buildAndNotify(notificationId, pendingIntent, title, body)
    }

    private fun buildAndNotify(
        notificationId: Int,
        pendingIntent: PendingIntent,
        title: String,
        body: String
    ) {

        val icon = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher)

        val notificationBuilder: Notification.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(this, channelId)
        } else {
            Notification.Builder(this)
        }

        notificationBuilder
            .setSmallIcon(R.drawable.ic_app_logo_notif)
            .setLargeIcon(icon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setStyle(Notification.BigTextStyle().bigText(body))
            .setContentIntent(pendingIntent)

        // Before API 26 the sound is set per notification. On API 26+ it comes from the channel
        // set up in createNotificationChannel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setSound(defaultSoundUri)
        }

        val mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // notificationId is always 1, so each new push replaces the notification already shown
        // instead of adding another.
        mNotificationManager.notify(notificationId, notificationBuilder.build())
    }

    companion object {
        private const val notificationId = 1
        private const val channelId = "default_notif"
    }
}
