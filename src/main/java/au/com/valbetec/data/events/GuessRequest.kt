/*
 * Gson-mapped payload carrying a single guess string under the key "guess".
 */
package au.com.valbetec.data.events

import com.google.gson.annotations.SerializedName

data class GuessRequest(
    @field:SerializedName("guess")
    val guess: String
)
