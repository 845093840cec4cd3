/*
 * Handles the back key for in-app views. With actionType 0 the view is treated as an HtmlInAppView
 * and dismissed through InAppActionHandler. With any other value it is treated as a
 * ScreenDelayTargeting: it gets its exit animation, is removed from its parent, and the dismissal
 * is reported to the view handler. In both branches the listener returns true only when a back key
 * down was handled, and an exception is logged and yields false.
 */
package app.inapp3

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import app.handlers2.InAppActionHandler
import app.handlers2.SdkInstanceHelper
import app.settings2.DismissConfig
import app.viewmodel.FragmentViewModelInitializer
import dr.ViewAction
import ip.Logger
import o.BaseInAppView
import wq.ContainerStyle

internal class InAppKeyListener(
    private val inAppView: BaseInAppView,
    private val actionType: Int,
) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        var result = false
        when (this.actionType) {
            0 -> {
                // This smart cast sits outside the try, so a view that is not an HtmlInAppView
                // throws ClassCastException.
                inAppView as HtmlInAppView
                try {
                    Logger.log(inAppView.sdkInstance.logger, 0, FragmentViewModelInitializer(inAppView, keyCode, event, 2), 3)
                    // Action 0 is ACTION_DOWN and key code 4 is KEYCODE_BACK, so only the press of
                    // back is consumed, not its release.
                    if (event.action == 0 && keyCode == 4) {
                        Logger.log(inAppView.sdkInstance.logger, 0, InAppLogMessage(inAppView, 4), 3)
                        // Without a container nothing is dismissed, yet the event is still
                        // reported as handled.
                        inAppView.container?.let { container ->
                            InAppActionHandler(inAppView.activity as Activity, inAppView.sdkInstance).handleAction(
                                container, inAppView.payload, DismissConfig(ViewAction.DISMISS)
                            )
                        }
                        result = true
                    }
                } catch (exception: Exception) {
                    inAppView.sdkInstance.logger.logThrowable(1, exception, InAppLogMessage(inAppView, 5))
                }
                return result
            }
            else -> {
                // Also outside the try, so a view of another type throws ClassCastException.
                inAppView as ScreenDelayTargeting
                val campaignPayload = inAppView.payload
                val sdkInstance = inAppView.sdkInstance
                try {
                    if (event.action == 0 && keyCode == 4) {
                        sdkInstance.logger.logMessage(ActionEvent(2))
                        val animation = (campaignPayload.primaryContainer.style as ContainerStyle).animation
                        if (animation != null && animation.exitAnimation != -1) {
                            val anim = AnimationUtils.loadAnimation(inAppView.context, animation.exitAnimation)
                            anim.fillAfter = true
                            // fillAfter keeps the end state of the exit animation applied to the
                            // view.
                            view.animation = anim
                        }
                        val parent = view.parent
                        (parent as ViewGroup).removeView(view)
                        SdkInstanceHelper.get(sdkInstance).viewHandler.handleDismiss(campaignPayload)
                        result = true
                    }
                } catch (exception: Exception) {
                    sdkInstance.logger.logThrowable(1, exception, ActionEvent(3))
                }
                return result
            }
        }
    }
}
