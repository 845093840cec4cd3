/*
 * Declares one display option for Double amounts, with no fields or behaviour.
 */
package au.com.valbetec.utils.enums

enum class DoubleDisplayType {
    RemoveTrailingZeroForRoundedAmount
}
