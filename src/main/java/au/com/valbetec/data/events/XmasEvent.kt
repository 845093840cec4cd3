/*
 * Carries the guessing event state returned by both MarketingEvents and SubmitReindeerResponse;
 * reindeer entries and the winning guess may be null.
 */
package au.com.valbetec.data.events

import com.google.gson.annotations.SerializedName

data class XmasEvent(
    @field:SerializedName("reindeer")
    val reindeer: List<Reindeer?>,
    @field:SerializedName("canRetry")
    val canRetry: Boolean,
    @field:SerializedName("remainingGuessCount")
    val remainingGuessCount: Int,
    @field:SerializedName("nextGuessInMinutes")
    val nextGuessInMinutes: Int,
    @field:SerializedName("winningGuess")
    val winningGuess: String?
)
