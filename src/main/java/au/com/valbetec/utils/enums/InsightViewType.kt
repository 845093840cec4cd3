/*
 * Gives each insight row kind a distinct viewType from 0 to 10; the companion implements
 * InverseLookup.
 */
package au.com.valbetec.utils.enums

enum class InsightViewType(val viewType: Int) {
    OVERVIEW(0),
    BILLS(1),
    CATEGORIES(2),
    TRANSACTIONS(3),
    BLANK(4),
    OVERVIEW_LOADING(5),
    OVERVIEW_ANALYSING(6),
    SYNC_ERROR(7),
    NO_INTERNET(8),
    XMAS_BANNER(9),
    PROMOTION(10);


    companion object : InverseLookup<InsightViewType>

}
