package au.com.valbetec.data.categories

import xn.b_2

/**
 * Every field is non-null with a default. A missing string becomes empty and a missing amount
 * becomes 0.0, so emptiness marks absence. date stays an unparsed String.
 */
data class TransactionsItem (
    @field:b_2("date")                        val date                        : String = "",
    @field:b_2("amount")                      val amount                      : Double = 0.0,
    @field:b_2("financialAccountName")        val financialAccountName        : String = "",
    @field:b_2("merchant")                    val merchant                    : String = "",
    @field:b_2("description")                 val description                 : String = "",
    @field:b_2("merchantLogoUrl")             val merchantLogoUrl             : String = "",
    @field:b_2("categoryTitle")               val categoryTitle               : String = "",
    @field:b_2("categoryCode")                val categoryCode                : String = "",
    @field:b_2("financialInstitutionLogoUrl") val financialInstitutionLogoUrl : String = ""
)
