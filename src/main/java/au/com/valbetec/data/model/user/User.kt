/*
 * Gson model of a user that nests profile details, KYC data, employer and push-notification
 * registration, each read from its own named JSON key.
 */
package au.com.valbetec.data.model.user

import au.com.valbetec.data.model.kyc.Kyc
import au.com.valbetec.data.user.Details
import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName(value = "detail")val detail: Details,
    @SerializedName(value = "kyc")val kyc: Kyc,
    @SerializedName(value = "employer")val employer: Employer,
    @SerializedName(value = "pushNotification")val pushNotification: PushNotification,
)
