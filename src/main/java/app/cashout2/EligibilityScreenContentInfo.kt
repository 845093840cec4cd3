package app.cashout2

import android.os.Parcel
import android.os.Parcelable

import app.lending2.MultiParcelCreator

data class EligibilityScreenContentInfo(
    val icon: Int,
    val title: Int,
    val subtitle: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes icon, title and subtitle in this order; CREATOR must read the three ints back in the
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(icon)
        writeInt(title)
        writeInt(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EligibilityScreenContentInfo> = MultiParcelCreator(2)
    }
}
