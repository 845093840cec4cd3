package au.com.valbetec.data.model.user

import au.com.valbetec.data.model.kyc.Kyc
import au.com.valbetec.data.user.Details
import app.json.JsonFieldName

/**
 * All four fields are non-null with no defaults, so each must be supplied.
 */
data class User(
    @JsonFieldName(value = "detail")val detail: Details,
    @JsonFieldName(value = "kyc")val kyc: Kyc,
    @JsonFieldName(value = "employer")val employer: Employer,
    @JsonFieldName(value = "pushNotification")val pushNotification: PushNotification,
)
