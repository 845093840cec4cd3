/*
 * Gson-mapped wrapper exposing the XmasEvent state under the key "xmasEvent".
 */
package au.com.valbetec.data.events

import com.google.gson.annotations.SerializedName

data class MarketingEvents(
    @field:SerializedName("xmasEvent")
    val xmasEvent: XmasEvent
)
