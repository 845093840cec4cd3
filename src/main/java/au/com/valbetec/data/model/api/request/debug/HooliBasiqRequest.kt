package au.com.valbetec.data.model.api.request.debug

import au.com.valbetec.data.basiq.Institution
import com.google.gson.annotations.SerializedName

/**
 * Debug builds only: the log-in of a test institution, posted straight to the bank-data provider
 * to link a bank without the linking screens.
 */
data class HooliBasiqRequest(
    @SerializedName("loginId")
    val loginId: String = "debug-user",
    @SerializedName("password")
    val password: String = "debug-password",
    @SerializedName("institution")
    val details: Institution = Institution("AU00000")
)
