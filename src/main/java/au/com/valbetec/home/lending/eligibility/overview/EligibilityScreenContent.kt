package au.com.valbetec.home.lending.eligibility.overview

import android.os.Parcel
import android.os.Parcelable
import app.cashout2.EligibilityScreenContentInfo
import app.lending2.MultiParcelCreator

/**
 * One page of the cash-out splash: the product it offers, its texts (string ids), the info rows and
 * the page colour. Written from its users (CashOutViewModel.buildScreenContents builds it, the
 * splash pager shows it, and MultiParcelCreator's kind 1 reads it back in the order written here).
 */
data class EligibilityScreenContent(
    val product: Product,
    val title: Int,
    val subtitle: Int,
    val primaryButtonText: Int,
    val secondaryButtonText: Int,
    val infos: List<EligibilityScreenContentInfo>,
    val backgroundRes: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(product.name)
        writeInt(title)
        writeInt(subtitle)
        writeInt(primaryButtonText)
        writeInt(secondaryButtonText)
        writeInt(infos.size)
        infos.forEach { it.writeToParcel(this, flags) }
        writeInt(backgroundRes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EligibilityScreenContent> = MultiParcelCreator(1)
    }
}
