package au.com.valbetec.data.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * A consent action offered to the user; its identifier goes back with the chosen action.
 */
data class ConsentUiAction(
    @SerializedName("identifier")
    val identifier: String
)
