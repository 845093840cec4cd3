package au.com.valbetec.data.events

import jsonannotations.JsonFieldName

/**
 * Its only field is the event under "xmasEvent", which is not nullable.
 */
data class MarketingEvents(
    @field:JsonFieldName("xmasEvent")
    val xmasEvent: XmasEvent
)
