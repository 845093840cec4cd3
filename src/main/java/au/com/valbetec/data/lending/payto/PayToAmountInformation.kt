/*
 * Holds a maximum amount and its description, read from JSON by the Gson field names and passed
 * between Android components as a Parcelable, whose companion creator must read back the flag,
 * double and string in the order written below.
 */
package au.com.valbetec.data.lending.payto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parceling.AuthManager

data class PayToAmountInformation(
    @SerializedName("maxAmount")
    var maxAmount: Double? = null,
    @SerializedName("amountDesc")
    var amountDesc: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag first, then the value when present
        val maxAmount = this.maxAmount
        if (maxAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(maxAmount)
        }
        // writeString accepts null, so amountDesc needs no presence flag of its own.
        dest.writeString(amountDesc)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PayToAmountInformation> = AuthManager(23)
    }
}
