package app.settings

import com.appsflyer.AppsFlyerConversionListener

/**
 * AppsFlyer conversion and attribution listener.
 * Handles deep link data from AppsFlyer and forwards it to DeepLinkHandler for storage.
 */
class AppsFlyerListener(val handler: DeepLinkHandler) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(data: MutableMap<String, Any?>?) {
        // Null conversion data is ignored. The safe casts turn non-String values into null, so
        // those values are skipped.
        data?.let { conversionData ->
            // Keep af_sub1 as the pending deep link unless it is empty or the text "null"
            val afSub1 = conversionData["af_sub1"] as? String
            if (!afSub1.isNullOrEmpty() && afSub1 != "null") {
                handler.pendingDeepLink = afSub1
            }

            val afId = conversionData["id"] as? String
            val deepLinkValue = conversionData["deep_link_value"] as? String

            // Storing the ID does not depend on the af_sub1 step above. A payload can set both the
            // pending deep link and the stored ID.
            if (!afId.isNullOrEmpty() && deepLinkValue == "partner_registration") {
                handler.storeDeepLink(afId)
            }
        }
    }

    override fun onConversionDataFail(error: String?) {
        // A failure is only printed and leaves the handler unchanged.
        println("error conversion data IS $error")
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {}

    override fun onAttributionFailure(error: String?) {}
}
