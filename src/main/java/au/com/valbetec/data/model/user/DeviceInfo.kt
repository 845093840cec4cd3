package au.com.valbetec.data.model.user

import serialization.JsonFieldName

/**
 * All three fields default to empty strings, so DeviceInfo() needs no arguments.
 */
data class DeviceInfo (
    @JsonFieldName("device") val device: String = "",
    @JsonFieldName("operatingSystem") val operatingSystem: String = "",
    @JsonFieldName("appVersion") val appVersion: String = ""
)
