/*
 * Adapts an Intercom client to the TrackingDispatcher contract, so ending a tracked session is
 * forwarded straight to Intercom's logout.
 */
package app.settings

import android.content.Context
import app.auth.session.TrackingDispatcher
import app.auth.session.UserPreferences
import concurrency.LockObject
import io.intercom.android.sdk.Intercom

class IntercomManager(
    val intercomClient: Intercom,
    val userPreferences: UserPreferences,
    val context: Context,
) : TrackingDispatcher {

    val helper = LockObject()

    override fun logout() {
        intercomClient.logout()
    }
}
