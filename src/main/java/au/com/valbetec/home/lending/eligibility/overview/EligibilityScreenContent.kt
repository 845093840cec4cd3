package au.com.valbetec.home.lending.eligibility.overview

import android.os.Parcelable
import app.cashout2.EligibilityScreenContentInfo
import kotlinx.parcelize.Parcelize

/**
 * One page of the cash-out splash: the product it offers, its texts (string ids), the info rows and
 * the page colour. Written from its users (CashOutViewModel.buildScreenContents builds it, the
 * splash pager shows it, and its parcel form is what @Parcelize writes: the fields in this order).
 */
@Parcelize
data class EligibilityScreenContent(
    val product: Product,
    val title: Int,
    val subtitle: Int,
    val primaryButtonText: Int,
    val secondaryButtonText: Int,
    val infos: List<EligibilityScreenContentInfo>,
    val backgroundRes: Int
) : Parcelable
