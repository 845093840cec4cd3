/*
 * Declares a push handler with no body that holds an Intercom client, notification preferences and
 * a MoEngageManager.
 */
package app.push2

import app.settings.NotificationPreferences
import io.intercom.android.sdk.push.IntercomPushClient

class IntercomPushHandler(
    val intercomClient: IntercomPushClient,
    val notificationPreferences: NotificationPreferences,
    val moengageInteractor: MoEngageManager
) : push.PushHandlerProvider
