package au.com.valbetec.data.lending

import serialization.JsonFieldName

/**
 * Amount is a Double, unlike the Int amounts in LoanSetting.
 */
data class PayIdInformationRequest(@JsonFieldName("amount") val amount: Double)
