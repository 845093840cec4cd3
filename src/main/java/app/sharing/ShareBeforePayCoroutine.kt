/*
 * A suspend callback for the share-before-pay button. It logs a button-tap event through the
 * fragment, reads the share URL from the remote URL configuration, and opens a system chooser to
 * send the URL as plain text.
 */
package app.sharing

import android.content.Intent
import app.text.UrlConfigKey
import au.com.valbetec.arch.EventIdentifier.ButtonTapped
import au.com.valbetec.arch.TrackingElement.Event
import au.com.valbetec.data.model.RemoteUrls
import au.com.valbetec.home.invitefriends.ShareBPFragment
import au.com.valbetec.tracking.ActionNames

class ShareBeforePayCoroutine(
  val fragment: ShareBPFragment,
) : suspend (Unit) -> Unit {
  override suspend fun invoke(result: Unit) {
    val event: Event = Event(ButtonTapped(ActionNames.ACTION_SHARE_BEFORE_PAY_APP))
    fragment.trackEvent(event)
    val remoteUrls: RemoteUrls = fragment.bindingDelegate.value.fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE) as RemoteUrls
    val intent: Intent = Intent()
    intent.setAction("android.intent.action.SEND")
    intent.putExtra("android.intent.extra.TEXT", remoteUrls.shareAppUrl)
    intent.setType("text/plain")
    // A null title leaves the chooser with the system's default heading.
    fragment.startActivity(Intent.createChooser(intent, null))
  }
}
