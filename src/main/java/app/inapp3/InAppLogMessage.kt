/*
 * Builds log text for HtmlInAppView, chosen by type. Types 0 and 1 put the view's tag first, while
 * types 2 to 6 and any other value append the tag after the message. As a Function0, the string is
 * only built when invoke is called.
 */
package app.inapp3

@Suppress("ktlint:standard:trailing-comma-on-declaration-site")
internal class InAppLogMessage(
    val inAppView: HtmlInAppView,
    val type: Int,
) : Function0<String> {
    override fun invoke(): String = when (this.type) {
        0 -> {
            this.inAppView.tag + " createInApp() : Will try to create in-app view for campaign-id: " + inAppView.payload.campaignId
        }

        1 -> {
            this.inAppView.tag + " createInApp() : Device Dimensions: " + this.inAppView.deviceDimensions + ", status bar height: " + this.inAppView.statusBarHeight
        }

        2 -> {
            " createInApp() : Web-view cannot be used, either does not exist or is disabled." + this.inAppView.tag
        }

        3 -> {
            " downloadAssets() : Assets download failed, cannot show inapp." + this.inAppView.tag
        }

        4 -> {
            " handleBackPress() : on back button pressed" + this.inAppView.tag
        }

        5 -> {
            " onKey() : " + this.inAppView.tag
        }

        6 -> {
            " setUpWebView() : will create web view." + this.inAppView.tag
        }

        else -> {
            " createWebView() : " + this.inAppView.tag
        }
    }
}
