/*
 * Maps one JSON country record, renaming the hyphenated keys "alpha-3" and "country-code" to
 * properties.
 */
package au.com.valbetec.data.frankie

import com.google.gson.annotations.SerializedName

data class CountryData(
    @SerializedName("name")
    val name: String,
    @SerializedName("alpha-3")
    val countryCode: String,
    @SerializedName("country-code")
    val countryCodeNum: Int,
)
