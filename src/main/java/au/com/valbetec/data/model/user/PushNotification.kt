package au.com.valbetec.data.model.user

import app.json.JsonFieldName

/**
 * Every field except deviceInfo defaults to an empty string, so only deviceInfo must be supplied.
 */
data class PushNotification(
    @JsonFieldName(value = "deviceType")val deviceType: String = "",
    @JsonFieldName(value = "firebasePushNotificationToken")val firebasePushNotificationToken: String = "",
    @JsonFieldName(value = "applePushNotificationToken")val applePushNotificationToken: String = "",
    @JsonFieldName(value = "deviceId")val deviceId: String = "",
    @JsonFieldName(value = "appsFlyerId")val appsFlyerId: String = "",
    @JsonFieldName("advertisingId")val advertisingId: String = "",
    @JsonFieldName(value = "deviceInfo")val deviceInfo: DeviceInfo,
    )
