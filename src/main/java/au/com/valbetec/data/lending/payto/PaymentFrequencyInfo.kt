/*
 * Carries a payment frequency code with its display text and short description, read from JSON and
 * written to a parcel as three nullable strings in declaration order, which the companion's
 * creator must read back in that same order.
 */
package au.com.valbetec.data.lending.payto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parceling.AuthManager

data class PaymentFrequencyInfo(
    @SerializedName("frequency")
    var frequency: String? = null,
    @SerializedName("displayText")
    var displayText: String? = null,
    @SerializedName("shortDesc")
    var shortDesc: String? = null,

    ) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(frequency)
        dest.writeString(displayText)
        dest.writeString(shortDesc)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentFrequencyInfo> = AuthManager(25)
    }
}
