package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

/**
 * Borrowing limits and repayment settings of the user.
 * Every field has a default value.
 */
data class LoanSetting(
  @SerializedName("maximumAmount") val maximumAmount: Int = 0,
  @SerializedName("minimalAmount") val minimalAmount: Int = 0,
  @SerializedName("incrementalAmount") val incrementalAmount: Int = 0,
  @SerializedName("isFirstTime") val isFirstTime: Boolean = true,
  @SerializedName("nextPayDate") private val nextPayDate: String? = "",
  @SerializedName("briviZoStartDate") private val briviZoStartDate: String = "",
  @SerializedName("repaymentSettleHours") private val repaymentSettleHours: Int = 0,
  @SerializedName("cashoutLimitInformation") private val cashoutLimitInformation: String = "",
  @SerializedName("cashoutLimitLearnMoreLink") private val cashoutLimitLearnMoreLink: String = "",
)
