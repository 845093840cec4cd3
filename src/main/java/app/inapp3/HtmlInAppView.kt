/*
 * An in-app view for one campaign that keeps the SDK instance, payload, an optional container, a
 * log tag, and the status bar height and device dimensions read from ViewCreationMeta.
 */
package app.inapp3

import android.app.Activity
import android.widget.RelativeLayout
import e4.ViewCreationMeta
import h4.Dimensions
import jp.SdkInstance
import o.BaseInAppView
import rq.CampaignPayload

internal class HtmlInAppView(
    activity: Activity,
    val sdkInstance: SdkInstance,
    val payload: CampaignPayload,
    viewCreationMeta: ViewCreationMeta
) : BaseInAppView(activity, payload, viewCreationMeta) {

    var container: RelativeLayout? = null

    val tag = "InApp_6.8.0_HtmlViewEngine"

    val statusBarHeight = viewCreationMeta.statusBarHeight

    /**
     * The cast throws if deviceDimensions is not a Dimensions.
     */
    val deviceDimensions = viewCreationMeta.deviceDimensions as Dimensions

}
