/*
 * Wraps the list of institution details with warning and disable message strings from a financial
 * institutions lookup.
 */
package au.com.valbetec.data.basiq

import com.google.gson.annotations.SerializedName

data class FinanceInstitutionsResponse(
        @SerializedName("institutions")
        val institutions: List<InstitutionsDetail>,
        @SerializedName("warningMessage")
        val warningMessage: String,
        @SerializedName("disableMessage")
        val disableMessage: String
)
