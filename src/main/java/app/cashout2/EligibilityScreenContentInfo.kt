package app.cashout2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One info row of a cash-out splash page: icon, title and subtitle (ids), parcelled in this order. */
@Parcelize
data class EligibilityScreenContentInfo(
    val icon: Int,
    val title: Int,
    val subtitle: Int
) : Parcelable
