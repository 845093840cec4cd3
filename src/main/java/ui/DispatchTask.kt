/*
 * Runnable that carries five untyped arguments and picks its work from kind. It casts each
 * argument to the type that variant expects, so a mismatched argument fails with
 * ClassCastException at run time. Kind 0 releases an audio track, and 1 downloads a JSON document
 * and then wakes a waiting thread. Kind 2 removes an auto-dismissed in-app view and records the
 * event, 3 and 4 forward HTTP auth requests to web view callbacks, and any other kind goes to the
 * overlay presenter.
 */
package ui

import analytics.EventParams
import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.widget.FrameLayout
import app.handlers2.CampaignEvents
import app.handlers2.InAppErrorMessage
import app.handlers2.PlatformHandler
import campaign.CampaignPayload
import common.ThemeColors
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.overlay.OverlayPresenter
import logging.Logger
import playback.AudioCallback
import playback.AudioResource
import profile.ProfileInstallerHelper
import reply.ResultBuilder
import sdk.SdkInstance
import security.AccessibilityHelper
import webview.CommitTaskState
import app.webview.FlutterWebViewClient
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class DispatchTask(
  val argument0: Any?,
  val argument1: Any?,
  val argument2: Any?,
  val argument3: Any?,
  val argument4: Any?,
  val kind: Int // Discriminator to indicate which variant
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> releaseAudioTrack(argument0 as AudioTrack, argument1 as AudioCallback?, argument2 as Handler, argument3 as ProfileInstallerHelper, argument4 as AudioResource)
      1 -> fetchPublicKey(argument0 as URL, argument1 as Ref.ObjectRef<String?>, argument2 as String, argument3 as ReentrantLock, argument4 as Condition)
      2 -> autoDismissInApp(argument0 as FrameLayout, argument1 as View, argument2 as PlatformHandler, argument3 as Activity, argument4 as CampaignPayload)
      3 -> handleHttpAuth(argument0 as FlutterWebViewClient, argument1 as WebView, argument2 as HttpAuthHandler, argument3 as String, argument4 as String)
      4 -> handleHttpAuthCompat(argument0 as CommitTaskState, argument1 as WebView, argument2 as HttpAuthHandler, argument3 as String, argument4 as String)
      else -> showOverlay()
    }
  }

  /**
   * Flush and release run first. On success and on failure alike, the callback is posted with
   * variant 0 or 1, the resource is opened and the shared pending count drops by one. A failure is
   * then rethrown.
   */
  private fun releaseAudioTrack(argument0: AudioTrack, argument1: AudioCallback?, argument2: Handler, argument3: ProfileInstallerHelper, argument4: AudioResource) {
    try {
      argument0.flush()
      argument0.release()
    } catch (e: Throwable) {
      // The alive check skips posting when the handler's looper thread has already ended.
      if (argument1 != null && argument2.getLooper().getThread().isAlive()) {
        argument2.post(ReleaseCallback(argument1, argument3, 1))
      }
      argument4.open()
      // The count is shared across tasks under releaseLock. The task that brings it to 0 shuts the
      // executor down and clears the field.
      synchronized(RefreshStateAction.releaseLock) {
        RefreshStateAction.pendingReleaseCount--
        if (RefreshStateAction.pendingReleaseCount == 0) {
          RefreshStateAction.releaseExecutor.shutdown()
          RefreshStateAction.releaseExecutor = null
        }
      }
      throw e
    }
    if (argument1 != null && argument2.getLooper().getThread().isAlive()) {
      argument2.post(ReleaseCallback(argument1, argument3, 0))
    }
    argument4.open()
    synchronized(RefreshStateAction.releaseLock) {
      RefreshStateAction.pendingReleaseCount--
      if (RefreshStateAction.pendingReleaseCount == 0) {
        RefreshStateAction.releaseExecutor.shutdown()
        RefreshStateAction.releaseExecutor = null
      }
    }
  }

  /**
   * Reads the full response as UTF-8, takes the value under the key argument2 from the JSON and
   * stores it in argument1. Any exception is only logged at debug level and leaves argument1
   * untouched.
   */
  private fun fetchPublicKey(argument0: URL, argument1: Ref.ObjectRef<String?>, argument2: String, argument3: ReentrantLock, argument4: Condition) {
    val connection: HttpURLConnection = argument0.openConnection() as HttpURLConnection
    try {
      try {
        val result: String? = BufferedReader(InputStreamReader(connection.getInputStream(), Charsets.UTF_8)).readText()
        connection.getInputStream().close()
        val publicKey: String? = JSONObject(result).optString(argument2)
        argument1.element = publicKey
      } catch (e: java.lang.Exception) {
        Log.d(
          AccessibilityHelper::class.java.getName(),
          if ((e.message != null)) e.message else "Error getting public key"
        )
      }
    } finally {
      // The finally block disconnects and signals the condition on both paths, so the waiting
      // thread is woken even after a failure. The signal must be sent while holding the lock,
      // hence the lock and unlock around it.
      connection.disconnect()
      argument3.lock()
      try {
        argument4.signal()
      } finally {
        argument3.unlock()
      }
    }
  }

  /**
   * When the view is no longer a child of the container, only an error is logged. Otherwise the
   * view and the campaign are dismissed, and a non-interactive event with the campaign's id, name
   * and context is tracked under the instance id.
   */
  private fun autoDismissInApp(argument0: FrameLayout, argument1: View, argument2: PlatformHandler, argument3: Activity, argument4: CampaignPayload) {
    if (argument0.indexOfChild(argument1) == -1) {
      Logger.log((argument2.owner as SdkInstance).logger, 0, InAppErrorMessage(argument2, 6), 3)
    } else {
      argument2.dismissView(argument3, argument1, argument4)
      val applicationContext: Context = argument3.getApplicationContext()
      argument2.dismissCampaign(argument4)
      val sdkInstance: SdkInstance = argument2.owner as SdkInstance
      val eventParams: EventParams = EventParams(29)
      CampaignEvents.addAttributes(eventParams, argument4.campaignId, argument4.campaignName, argument4.campaignContext)
      eventParams.setNonInteractive()
      ThemeColors.trackEvent(applicationContext, "MOE_IN_APP_AUTO_DISMISS", eventParams, sdkInstance.instanceMeta.instanceId)
    }
  }

  /**
   * Both HTTP auth variants pass the same arguments on and differ only in the client type and the
   * ResultBuilder variant: 20 here and 26 below.
   */
  private fun handleHttpAuth(argument0: FlutterWebViewClient, argument1: WebView, argument2: HttpAuthHandler, argument3: String, argument4: String) {
    argument0.callbacks.onReceivedHttpAuthRequest(argument0, argument1, argument2, argument3, argument4, ResultBuilder(20))
  }

  private fun handleHttpAuthCompat(argument0: CommitTaskState, argument1: WebView, argument2: HttpAuthHandler, argument3: String, argument4: String) {
    argument0.callbacks.onReceivedHttpAuthRequest(argument0, argument1, argument2, argument3, argument4, ResultBuilder(26))
  }

  /**
   * Reached for any kind other than 0 to 4.
   */
  private fun showOverlay() {
    OverlayPresenter.d(argument0 as OverlayPresenter, argument1 as String, argument2 as List<String>?, argument3 as Intercom.Visibility, argument4 as Activity)
  }
}
