package au.com.valbetec.data.events

import jsonannotations.JsonFieldName

/**
 * Entries of the reindeer list may be null. Among the other fields, only winningGuess is nullable.
 */
data class XmasEvent(
    @field:JsonFieldName("reindeer")
    val reindeer: List<Reindeer?>,
    @field:JsonFieldName("canRetry")
    val canRetry: Boolean,
    @field:JsonFieldName("remainingGuessCount")
    val remainingGuessCount: Int,
    @field:JsonFieldName("nextGuessInMinutes")
    val nextGuessInMinutes: Int,
    @field:JsonFieldName("winningGuess")
    val winningGuess: String?
)
