/*
 * Drives the push messaging service as Android would, built and created by Robolectric, and checks
 * where new tokens and incoming messages end up. A new token is stored in PushTokenStore's
 * preferences, passed to Intercom's push client and registered with the engagement SDK's
 * AuthManager. Messages are routed by their data: one marked for Intercom goes to Intercom, one
 * from the engagement SDK goes to that SDK, any other data payload goes to neither, and only a
 * message with a notification part is posted.
 */
package au.com.valbetec.services

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import io.intercom.android.sdk.push.IntercomPushClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import push.AuthManager
import sdk.SdkRegistry
import settings.PushTokenStore

/** The push messaging service, with the handler the app registers (ServiceDefinitions 26). */
@RunWith(RobolectricTestRunner::class)
class FirebaseIncomingMessageServiceTest {

    /**
     * One service per test instance, created through the normal lifecycle so that its onCreate
     * work runs before onNewToken or onMessageReceived is called.
     */
    private val service = Robolectric.buildService(FirebaseIncomingMessageService::class.java).create().get()

    @Test
    fun aNewTokenIsKeptForHomeAndSentToIntercom() {
        service.onNewToken("token-1")

        assertEquals("token-1", PushTokenStore.instance.preferences().getString(PushTokenStore.TOKEN_KEY, null))
        assertEquals("token-1", IntercomPushClient.sentToken())
    }

    @Test
    fun aNewTokenIsRegisteredWithTheEngagementSdk() {
        service.onNewToken("token-2")

        // The token must reach the AuthManager bound to the same SdkRegistry client, so the `!!`
        // fails here if the app never set that client up.
        assertEquals("token-2", AuthManager.forInstance(SdkRegistry.client!!).token)
    }

    @Test
    fun eachMessageGoesWhereItsSenderSays() {
        val intercom = mapOf("receiver" to "intercom", "id" to "7")
        val engagement = mapOf("push_from" to "moengage", "id" to "8")
        service.onMessageReceived(RemoteMessage(intercom, null))
        service.onMessageReceived(RemoteMessage(engagement, null))
        // This data-only map matches neither sender key, so it must reach neither SDK and must
        // post no notification.
        service.onMessageReceived(RemoteMessage(mapOf("FinancialAccount" to "1"), null))
        // A notification-only message, with no data map, is the only one of the four expected to
        // reach the notification manager.
        service.onMessageReceived(RemoteMessage(null, RemoteMessage.Notification("Paid", "Your advance is in")))

        assertEquals(intercom, IntercomPushClient.handledPushes().last())
        // the engagement SDK's instance is the one the app set up at its start (MyApplication)
        assertEquals(engagement, AuthManager.forInstance(SdkRegistry.client!!).pushes.last())
        // only the notification is shown, on the app's channel; the data payload is logged
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if any data message also posted a notification, so it checks the routing
        // as well as the shown text.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Paid", shadowOf(shown).contentTitle)
        assertEquals("Your advance is in", shadowOf(shown).contentText)
        assertEquals(service.getString(au.com.valbetec.R.string.app_name), shown.channelId)
    }
}
