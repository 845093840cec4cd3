/*
 * Gson model of one device's push-notification registration: a token field per platform, device
 * and attribution identifiers, and the nested DeviceInfo, each read from its named JSON key.
 */
package au.com.valbetec.data.model.user

import com.google.gson.annotations.SerializedName

data class PushNotification(
    @SerializedName(value = "deviceType")val deviceType: String = "",
    @SerializedName(value = "firebasePushNotificationToken")val firebasePushNotificationToken: String = "",
    @SerializedName(value = "applePushNotificationToken")val applePushNotificationToken: String = "",
    @SerializedName(value = "deviceId")val deviceId: String = "",
    @SerializedName(value = "appsFlyerId")val appsFlyerId: String = "",
    @SerializedName("advertisingId")val advertisingId: String = "",
    @SerializedName(value = "deviceInfo")val deviceInfo: DeviceInfo,
    )
