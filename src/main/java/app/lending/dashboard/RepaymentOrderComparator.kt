package app.lending.dashboard

import au.com.valbetec.data.lending.ActivitiesItem

/**
 * Orders repayments by when they fall due, earliest first (the dates are yyyy-MM-dd, so their text
 * order is their date order); a repayment without a date goes last. Written from its caller,
 * [CashOutViewModel.getRepaymentItems].
 */
class RepaymentOrderComparator : Comparator<ActivitiesItem> {
    override fun compare(a: ActivitiesItem, b: ActivitiesItem): Int =
        compareValuesBy(a, b, { it.repaymentDate.isEmpty() }, { it.repaymentDate })
}
