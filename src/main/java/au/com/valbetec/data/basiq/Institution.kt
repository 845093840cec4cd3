/*
 * Identifies an institution by its ID alone; BankUserDataInput nests it.
 */
package au.com.valbetec.data.basiq

import com.google.gson.annotations.SerializedName

data class Institution(
        @SerializedName("id")
        val id: String
)
