/*
 * Two parcelable repayment options for the lending dashboard, each built from a display value and
 * exposing a fixed identifier and a formatted label. Every overridden property is marked
 * IgnoredOnParcel, so only the constructor fields go into a parcel: the label is recomputed after
 * unparcelling, while description and iconResId come back as null.
 */
package au.com.valbetec.home.lending

import au.com.valbetec.R
import app.lending.dashboard.LendingDashboardStateSource
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import resources.StringResources.getFormattedString

object RepaymentChoice {

    @Parcelize
    data class All(val value: CharSequence, val isCompleteRepayment: Boolean) : LendingDashboardStateSource() {

        @IgnoredOnParcel
        override var description: CharSequence? = null

        @IgnoredOnParcel
        override var iconResId: Int? = null

        @IgnoredOnParcel
        override val identifier = "0" // All

        @IgnoredOnParcel
        override val label = if (isCompleteRepayment) {
            getFormattedString(R.string.all_remaining_installments, value)
        } else {
            getFormattedString(R.string.all_installments, value)
        }
    }

    @Parcelize
    data class Next(val value: CharSequence) : LendingDashboardStateSource() {

        @IgnoredOnParcel
        override var description: CharSequence? = null

        @IgnoredOnParcel
        override var iconResId: Int? = null

        @IgnoredOnParcel
        override val identifier = "1" // Next

        @IgnoredOnParcel
        override val label = getFormattedString(R.string.next_installment, value)
    }
}
