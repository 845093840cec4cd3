/*
 * Produces view-handling log text on demand; unlike the other suppliers here, it appends the
 * owner's tag after the message instead of putting it in front.
 */
package app.handlers2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Log message supplier for in-app view handling; index picks the message.
class InAppErrorMessage(val owner:PlatformHandler, val index: Int) : Lambda<String>(0), Function0<String> {
    /**
     * Any index above 7 or below 0 gives the removal text.
     */
    override fun invoke() =
        when (index) {
            0 -> " addInAppToViewHierarchy() : HTML InApp Creation failed.${owner.tag}"

            1 -> " addInAppToViewHierarchy() : ${owner.tag}"

            2 -> " canShowInApp() : Cannot show in-app, conditions don't satisfy.${owner.tag}"

            3 ->" canShowInApp() : Cannot show in-app, view dimensions exceed device dimensions.${owner.tag}"


            // Indices 4 and 5 produce identical text, so the log shows no difference between them.
            4 -> " dismissOnConfigurationChange() : ${owner.tag}"

            5 ->" dismissOnConfigurationChange() : ${owner.tag}"

            6 -> " getAutoDismissRunnableForCampaign() : InApp was closed  before being dismissed.${owner.tag}"

            7 -> " removeAutoDismissRunnable() : ${owner.tag}"


            else -> " removeViewFromHierarchy() : ${owner.tag}"
        }
}
