/*
 * Receives Firebase Cloud Messaging callbacks and routes them through the injected push handler,
 * which both callbacks cast to IntercomPushHandler. A message goes to the first branch that
 * matches: Intercom pushes, then MoEngage pushes, then any other non-empty data payload, and last
 * a notification-only message, which is shown locally. A new token is saved to preferences and
 * then forwarded to Intercom, AppsFlyer and MoEngage.
 */
package au.com.valbetec.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import au.com.valbetec.R
import au.com.valbetec.appResources
import au.com.valbetec.views.custom.AppEventException
import com.appsflyer.AppsFlyerLib
import com.google.crypto.tink.internal.t_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Date
import logging.Logger
import notifications.NotificationChannels
import org.koin.android.ext.android.inject
import app.push2.IntercomPushHandler
import push.PushHandlerProvider
import settings.PushTokenPrefs
import app.settings.SecureUserPrefs

class FirebaseIncomingMessageService : FirebaseMessagingService() {

    /**
     * Koin's inject() resolves the provider lazily, on first access in a callback.
     */
    val pushHandler: PushHandlerProvider by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // The cast throws ClassCastException if the bound PushHandlerProvider is not an
        // IntercomPushHandler. Both callbacks need its Intercom client, MoEngage interactor and
        // preferences.
        val handler = pushHandler as IntercomPushHandler
        val intercomClient = handler.intercomClient
        if (intercomClient.isIntercomPush(remoteMessage.data)) {
            intercomClient.handlePush(application, remoteMessage.data)
        } else {
            val remoteMessageData = remoteMessage.data
            val isFromMoEngage = handler.moengageInteractor.isFromMoEngage(remoteMessageData)
            if (isFromMoEngage) {
                handler.moengageInteractor.send(application, remoteMessage.data)
            } else if (remoteMessage.data.isNotEmpty()) {
                val data = remoteMessage.data
                // Payloads holding the af-uinstall-tracking key are ignored. Every other payload
                // is wrapped in AppEventException for t_2.d0, and a non-null FinancialAccount
                // value is passed on in a second wrapper.
                if (!data.containsKey("af-uinstall-tracking")) {
                    t_2.d0(AppEventException("Incoming payload $data"))
                    if (data.containsKey("FinancialAccount")) {
                        val financialAccountString: String? = data["FinancialAccount"]
                        if (financialAccountString != null) {
                            t_2.d0(
                                AppEventException(
                                    "financialAccountString $financialAccountString",
                                ),
                            )
                        }
                    }
                }
            } else {
                // This branch runs only when the data map is empty, so a message with neither data
                // nor notification is dropped.
                val notification = remoteMessage.notification
                if (notification != null) {
                    val stringResource: String = appResources.getString(R.string.app_name)
                    val appString: String = application.getString(R.string.app_name)
                    // The app name serves as the channel id and, prefixed with "Service", as the
                    // channel tag. For example, an app name of X gives the tag "ServiceX".
                    val tag = "Service$appString"
                    val notificationManager = application.getSystemService(
                        Context.NOTIFICATION_SERVICE,
                    ) as NotificationManager
                    var builder = Notification.Builder(application.applicationContext)
                    // Notification channels exist from API 26. On older versions the channel-less
                    // builder created above is kept.
                    if (Build.VERSION.SDK_INT >= 26) {
                        builder = Notification.Builder(application.applicationContext, stringResource)
                        notificationManager.createNotificationChannel(
                            NotificationChannels.createChannel(stringResource, tag),
                        )
                    }
                    builder.setContentTitle(notification.title)
                        .setContentText(notification.body)
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setCategory("msg")
                        .setSmallIcon(R.mipmap.ic_launcher)
                    // The current time in milliseconds, cut to Int, becomes the notification id.
                    // Successive notifications therefore usually get distinct ids and do not
                    // replace each other.
                    notificationManager.notify(Date().time.toInt(), builder.build())
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val handler = pushHandler as IntercomPushHandler
        handler.notificationPreferences.edit().putString(
            PushTokenPrefs.TOKEN_KEY, token,
        ).apply()
        handler.intercomClient.sendTokenToIntercom(application, token)
        // The AppsFlyer and MoEngage steps each have their own try block, so a failure in one is
        // logged and does not skip the other.
        try {
            SecureUserPrefs.saveAppsFlyerUid(
                AppsFlyerLib.getInstance().getAppsFlyerUID(
                    application.applicationContext,
                ).toString(),
            )
            AppsFlyerLib.getInstance()
                .updateServerUninstallToken(application.applicationContext, token)
        } catch (e: Exception) {
            Logger.logError(e)
        }
        try {
            handler.moengageInteractor.registerPushToken(
                application.applicationContext,
                token,
            )
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }
}
