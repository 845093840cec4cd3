/*
 * Runnable that picks its work from kind: 0 sets the player's skip-silence option from flag, 1
 * shows the soft keyboard for a view, and any kind above 2 hands flag to a locale controller's
 * callback. The payload's type must match kind, or the cast throws.
 */
package ui

import analytics.EventParams
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.locale.LocaleController
import device.DeviceInfo
import insets.AudioVideoSecondViewGroup
import insets.ViewDelegates
import player.AudioListenerImpl
import player.ListenerAdapter

class DeferredAction(
  val payload: Any?,
  val flag: Boolean,
  val kind: Int // Discriminator to indicate which variant
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
          val audioListenerImpl: AudioListenerImpl = (payload as EventParams).value as AudioListenerImpl
          val sdkInt = DeviceInfo.sdkInt
          // Writes the option and sends listener event 23 only on an actual change, so repeated
          // calls with the same flag send nothing.
          if (audioListenerImpl.player.skipSilenceEnabled != flag) {
              audioListenerImpl.player.skipSilenceEnabled = flag
              audioListenerImpl.player.listeners.sendEvent(23, ListenerAdapter(flag, 1))
          }
      }
      1 -> {
          val target: View? = payload as View?
          if (flag) {
              // With flag set, an insets controller whose impl is present shows the keyboard and
              // ends the run. Otherwise the InputMethodManager path below is used.
              val layout: AudioVideoSecondViewGroup? = ViewDelegates.getInsetsController(target)
              layout?.let {
                  val app = layout.impl
                  app!!.showKeyboard()
                  return
              }
          }

          val imm: InputMethodManager? = ContextCompat.getSystemService(target!!.context,
              InputMethodManager::class.java)
          // SHOW_IMPLICIT marks the request as not made explicitly by the user.
          imm!!.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
      }
      2 -> {
          android.support.v4.media.d_2.u(payload)
          throw NullPointerException()
      }
      else -> {
          val localeController = payload as LocaleController
          val code = LocaleController.CODE
          localeController.callback.onResult(flag)
      }

    }
  }
}
