package au.com.valbetec.data.frankie

import xn.b_2

/**
 * countryCode is filled from the alpha-3 key, and the numeric code goes to countryCodeNum.
 */
data class CountryData(
    @b_2("name")
    val name: String,
    @b_2("alpha-3")
    val countryCode: String,
    @b_2("country-code")
    val countryCodeNum: Int,
)
