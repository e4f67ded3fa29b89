/*
 * Turns each push message that carries a notification payload into a system notification; messages
 * without one are ignored. If the payload names an image, Glide loads it first and the
 * notification is posted from the load callback, with the picture on success or without it on
 * failure. A tap opens an activity in this package with the message's extras, and the analytics
 * helper is told about the pending intent and the posted notification. A new token is stored and
 * push registration work is scheduled.
 */
package group.deny.google

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build

import app.utils.AppUtils

import com.lorsania.app.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import prefs.AppPrefs

class FCMService : FirebaseMessagingService() {
    /**
     * Looked up on first use and then kept for the service's life.
     */
    val notificationManager: NotificationManager by lazy {
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun showNotification(info: RemoteMessage.Notification, drawable: Drawable?, message: RemoteMessage) {
        // Channels exist only from API 26. The channel is created once and found by its id
        // afterwards, and the builder below posts to that same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = applicationContext.getString(R.string.notification_channel_id)
            val name = applicationContext.getString(R.string.notification_channel_name)
            if (notificationManager.getNotificationChannel(id) == null) {
                val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
                channel.description = name
                notificationManager.createNotificationChannel(channel)
            }
        }

        val builder = NotificationCompat.Builder(applicationContext, applicationContext.getString(R.string.notification_channel_id))
        builder.setOnlyAlertOnce(true)
        builder.setSmallIcon(R.mipmap.ic_launcher)

        val requestCode = 102
        val intent = Intent()
        // Copies the message's data into the intent so the opened activity can read it.
        intent.putExtras(message.toIntent())
        info.clickAction?.let {
            val packageManager = application.packageManager
            // Checks whether any activity handles the click action with the default category. If
            // none does, the app's launcher entry opens instead. Without a click action the intent
            // gets no action at all.
            val list = packageManager.queryIntentActivities(Intent(it).addCategory(Intent.CATEGORY_DEFAULT),
                PackageManager.GET_RESOLVED_FILTER)
            if (list.size > 0) {
                intent.action = it
            } else {
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
            }
        }

        intent.setPackage(applicationContext.packageName)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val context = applicationContext
        // From API 23 the pending intent is immutable. In all versions, FLAG_CANCEL_CURRENT replaces
        // any earlier one with request code 102.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT
        }

        // The analytics helper is called before and after the pending intent is made, so it sees
        // both the intent and the resulting pending intent.
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, flags)
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, flags)
        builder.setContentIntent(pendingIntent)
        builder.setContentTitle(info.title)
        builder.setContentText(info.body)
        builder.setAutoCancel(true)
        // 1 is NotificationCompat.PRIORITY_HIGH, which applies below API 26. From API 26 the
        // channel's default importance governs instead.
        builder.priority = 1

        (drawable as? BitmapDrawable)?.let {
            // Only a BitmapDrawable is used; other drawables show no image.
            builder.setLargeIcon(it.bitmap)
            val bigImageStyle =  NotificationCompat.BigPictureStyle()
            bigImageStyle.setBigContentTitle(info.title)
            bigImageStyle.bigPicture(it.bitmap)
            // Null hides the large icon while the notification is expanded, so the picture is not
            // shown twice.
            bigImageStyle.bigLargeIcon(null)
            builder.setStyle(bigImageStyle)
        }

        // Milliseconds cut to 32 bits give each notification its own id. New notifications
        // therefore stack rather than replace earlier ones, unless two arrive in the same
        // millisecond.
        val notificationId = System.currentTimeMillis().toInt()
        val notification = builder.build()
        notificationManager.notify(notificationId, notification)
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The notification payload is built from the data bundle on first read
        val info = remoteMessage.notification
        if (info != null) {
            val uri = info.imageUrl
            uri?.let { url ->
                Glide.with(applicationContext).asDrawable().load(url).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        showNotification(info, null, remoteMessage)
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        showNotification(info, resource, remoteMessage)
                        return false
                    }

                }).submit()
            } ?: showNotification(info, null, remoteMessage)
        }
    }

    override fun onNewToken(p0: String) {
        super.onNewToken(p0)
        // Saves the token under fcm_token before the registration work is scheduled.
        AppPrefs.mPreferences.edit().putString("fcm_token", p0).apply()
        AppUtils.schedulePushRegisterWorker()
    }

    companion object {
        const val defaultSlot = 0
    }
}
