/*
 * Gson-mapped device, operating system and app version strings, each defaulting to empty.
 */
package au.com.valbetec.data.model.user

import com.google.gson.annotations.SerializedName

data class DeviceInfo (
    @SerializedName("device") val device: String = "",
    @SerializedName("operatingSystem") val operatingSystem: String = "",
    @SerializedName("appVersion") val appVersion: String = ""
)
