package au.com.valbetec.data.lending

import serialization.JsonFieldName

/**
 * Borrowing limits and repayment settings of the user.
 * Every field has a default value.
 */
data class LoanSetting(
  @JsonFieldName("maximumAmount") val maximumAmount: Int = 0,
  @JsonFieldName("minimalAmount") val minimalAmount: Int = 0,
  @JsonFieldName("incrementalAmount") val incrementalAmount: Int = 0,
  @JsonFieldName("isFirstTime") val isFirstTime: Boolean = true,
  @JsonFieldName("nextPayDate") private val nextPayDate: String? = "",
  @JsonFieldName("briviZoStartDate") private val briviZoStartDate: String = "",
  @JsonFieldName("repaymentSettleHours") private val repaymentSettleHours: Int = 0,
  @JsonFieldName("cashoutLimitInformation") private val cashoutLimitInformation: String = "",
  @JsonFieldName("cashoutLimitLearnMoreLink") private val cashoutLimitLearnMoreLink: String = "",
)
