/*
 * Holds one income transaction read from JSON; every parameter has a default, so Kotlin generates
 * a no-argument constructor and absent keys keep those defaults.
 */
package au.com.valbetec.data.income

import com.google.gson.annotations.SerializedName

data class Income(

    @field:SerializedName("date") val date: String = "",

    @field:SerializedName("amount") val amount: Double = 0.0,

    @field:SerializedName("description") val description: String = "",

    @field:SerializedName("transactionId") val transactionId: Int = 0,

    @field:SerializedName("isChecked") var isChecked: Boolean? = false
)
