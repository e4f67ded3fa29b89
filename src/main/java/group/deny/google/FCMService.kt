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

import c0.c2_2

import com.lorsania.app.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import app.callbacks.n_2
import app.callbacks.p_2

import fl.b_2

import k7.o2_2

import m5.e_2

import prefs.AppPrefs

class FCMService : FirebaseMessagingService() {
    val notificationManager: NotificationManager by lazy {
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun showNotification(info: RemoteMessage.a_2, drawable: Drawable?, message: RemoteMessage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = applicationContext.getString(R.string.notification_channel_id)
            val name = applicationContext.getString(R.string.notification_channel_name)
            // The channel is created only once. From API 26 a notification posted to a missing
            // channel is not shown.
            if (notificationManager.getNotificationChannel(id) == null) {
                val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
                channel.description = name
                notificationManager.createNotificationChannel(channel)
            }
        }

        val builder = p_2(applicationContext, applicationContext.getString(R.string.notification_channel_id))
        // If the notification is updated, sound and vibration happen only the first time.
        builder.s.flags = builder.s.flags or Notification.FLAG_ONLY_ALERT_ONCE
        builder.s.icon = R.mipmap.ic_launcher

        val requestCode = 102
        val intent = Intent()
        intent.putExtras(message.r)
        // The message action is used only if some activity resolves it. Otherwise the app's
        // launcher entry opens. With no action in the message, the intent has none.
        info.d?.let {
            val packageManager = application.packageManager
            val list = packageManager.queryIntentActivities(Intent(it).addCategory(Intent.CATEGORY_DEFAULT),
                PackageManager.GET_RESOLVED_FILTER)
            if (list.size > 0) {
                intent.action = it
            } else {
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
            }
        }

        // Restricts the intent to this app's own activities.
        intent.setPackage(applicationContext.packageName)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val context = applicationContext
        // From API 23 the pending intent is immutable. Before that, FLAG_CANCEL_CURRENT replaces
        // any earlier one with request code 102.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT
        }

        // The tracking hooks surround the getActivity call, one before it and one after.
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, flags)
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, flags)
        builder.g = pendingIntent
        builder.e(info.a)
        builder.d(info.b)
        builder.c(true)
        builder.p = 1

        drawable?.let {
            // Throws ClassCastException if the loaded drawable is not a BitmapDrawable.
            it as BitmapDrawable
            builder.f(it.bitmap)
            val bigImageStyle =  n_2()
            bigImageStyle.b = p_2.b(info.a)
            bigImageStyle.c = it.bitmap
            bigImageStyle.d = null
            bigImageStyle.e = true
            builder.g(bigImageStyle)
        }

        // Current milliseconds truncated to Int give each notification its own id, so new ones add
        // rather than replace. Ids may be negative and repeat about every 49.7 days (2^32 ms).
        val notificationId = System.currentTimeMillis().toInt()
        val notification = builder.a()
        notificationManager.notify(notificationId, notification)
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Build the notification payload from the data bundle when it has not been created yet
        if (remoteMessage.s == null && c2_2.q(remoteMessage.r)) {
            remoteMessage.s = RemoteMessage.a_2(c2_2(remoteMessage.r))
        }

        val info = remoteMessage.s
        if (info != null) {
            val imageUrl = info.c
            val uri = if (imageUrl != null) Uri.parse(imageUrl) else null
            // Without an image URL the notification is shown at once. Otherwise it is shown after
            // loading: with the image on success, without it on failure.
            uri?.let { url ->
                (o2_2.A(applicationContext).n().S(url) as b_2).Q(object : e_2<Drawable> {
                    override fun b() {
                        showNotification(info, null, remoteMessage)
                    }

                    override fun a(resource: Drawable?): Boolean {
                        showNotification(info, resource, remoteMessage)
                        return false
                    }

                }).Y()
            } ?: showNotification(info, null, remoteMessage)
        }
    }

    override fun onNewToken(p0: String) {
        super.onNewToken(p0)
        AppPrefs.mPreferences.edit().putString("fcm_token", p0).apply()
        AppUtils.schedulePushRegisterWorker()
    }

    companion object {
        const val defaultSlot = 0
    }
}
