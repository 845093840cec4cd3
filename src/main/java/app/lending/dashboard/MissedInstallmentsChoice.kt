/*
 * A parcelable choice for missed installments with no description or icon, and a label taken from
 * a plural resource.
 */
package app.lending.dashboard

import au.com.valbetec.R
import kotlinx.parcelize.Parcelize
import resources.StringResources.getQuantityText as getPluralString

@Parcelize
data class Missed(val quantity: Int, val value: CharSequence) : LendingDashboardStateSource() {
    override val identifier = "2"
    /**
     * The label is built once at construction: the quantity picks the plural form and the value is
     * formatted into it.
     */
    override val label = getPluralString(R.plurals.missed_installments, quantity, value)
    override val description: CharSequence? get() = null
    override val iconResId: Int? get() = null
}
