/*
 * Two cell kinds coded 0 and 1; viewType is a constructor parameter only.
 */
package au.com.valbetec.utils.enums

enum class SpendingsCellType(viewType: Int) {
    TRANSACTION_DATE(0),
    TRANSACTION(1)
}
