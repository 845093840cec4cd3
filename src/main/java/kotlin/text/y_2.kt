@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("y_2")

package kotlin.text

/**
 * Parses the string as a decimal [UInt] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.a(): UInt? {
    // A lone "+" and a leading '-' are rejected. Characters above '9' fall through to the digit
    // check below.
    checkRadix(10)

    val length = length
    if (length == 0) return null

    val start: Int
    val firstChar = this[0]
    // A leading '+' is allowed, any other non-digit start is rejected
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }

    // Largest value that can be multiplied by the maximum radix without overflow
    val limitForMaxRadix = 119304647u

    var limitBeforeMul = limitForMaxRadix

    var result = 0u

    var index = start
    while (index < length) {
        // Character.digit also accepts non-ASCII Unicode decimal digits, so those parse too.
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        // The cheaper max-radix limit is checked first. Only when the result passes it is the
        // exact radix-10 limit computed, and passing that one too means the multiplication would
        // overflow.
        if (result > limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                // 4294967295 / 10 = 429496729, and 429496729 * 10 = 4294967290 still fits.
                limitBeforeMul = UInt.MAX_VALUE / 10u

                if (result > limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }

        result = result * 10u
        val beforeAdd = result
        result = result + digit.toUInt()
        // Unsigned addition wraps, so a smaller sum means overflow. For example, 4294967290 + 6
        // wraps to 0.
        if (result < beforeAdd) return null

        index++
    }

    return result
}

/**
 * Parses the string as a decimal [ULong] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.b(): ULong? {
    checkRadix(10)

    val length = length
    if (length == 0) return null

    val start: Int
    val firstChar = this[0]
    // A leading '+' is allowed, any other non-digit start is rejected
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }

    val radix = 10.toULong()

    // Largest value that can be multiplied by the maximum radix without overflow
    val limitForMaxRadix = 512409557603043100uL

    var limitBeforeMul = limitForMaxRadix

    var result = 0uL

    var index = start
    while (index < length) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        // Same two-stage limit check as the UInt version, but using ULong.MAX_VALUE / 10.
        if (result > limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = ULong.MAX_VALUE / radix

                if (result > limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }

        result = result * radix
        val beforeAdd = result
        result = result + digit.toUInt()
        // A sum below the product means the addition wrapped.
        if (result < beforeAdd) return null
        index++
    }

    return result
}
