/*
 * Supplies a fixed log message for showInApp being called before the instance is initialised.
 */
package app.inapp2

import kotlin.jvm.functions.Function0

internal class ShowInAppNotReadyMessage(
    private val helper: helpers.InAppHelper,
    private val variant: Int
) : Function0<String> {
    private val tag = "InApp_6.8.1_MoEInAppHelper"

    override fun invoke() =
        "$tag showInApp() : Instance not initialised, cannot process further"

}
