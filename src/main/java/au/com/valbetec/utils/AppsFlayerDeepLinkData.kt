/*
 * Carries a single deep link identifier that is allowed to be null.
 */
package au.com.valbetec.utils

data class AppsFlayerDeepLinkData(val deepLinkId: String?)
