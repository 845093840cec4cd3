/*
 * Five tab constants; HomeContainerState selects CASH_OUT by default.
 */
package au.com.valbetec.home

enum class SelectedTab {
    INSIGHT,
    BUDGETING,
    CASH_OUT,
    BLOG,
    PROFILE,
}
