package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

/**
 * The user's latest cash-outs.
 */
data class RecentBorrowings(
    @SerializedName("borrowings")
    val borrowings: List<BorrowRequestItem?>? = null
)
