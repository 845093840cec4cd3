/*
 * Serialises a nullable consent flag plus a redo flag defaulting to false.
 */
package au.com.valbetec.data.frankie

import com.google.gson.annotations.SerializedName

data class FrankieConsent(
    @SerializedName("isConsent")
    val isConsent: Boolean?,
    @SerializedName("isRedoKyc")
    val isRedoKyc: Boolean = false,
)
