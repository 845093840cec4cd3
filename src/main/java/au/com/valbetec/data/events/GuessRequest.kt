package au.com.valbetec.data.events

import jsonannotations.JsonFieldName

/**
 * Carries a single guess, serialized under the JSON key "guess".
 */
data class GuessRequest(
    @field:JsonFieldName("guess")
    val guess: String
)
