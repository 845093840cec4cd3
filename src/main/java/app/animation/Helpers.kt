/*
 * Stateless helpers: two fold a float's raw bits or an instruction's hashCode into a running hash
 * as (value + accumulator) * multiplier, and the rest append values to a StringBuilder. Most of
 * the append helpers return the whole buffer as a string, while appendWithInt and
 * appendFourStrings only fill it for the caller.
 */
package app.animation

import au.com.valbetec.arch.state.ErrorInstruction

object Helpers {

    fun combineFloatHash(value: Float, accumulator: Int, multiplier: Int): Int {
        // floatToIntBits maps every NaN to one bit pattern, so all NaNs hash alike, while 0.0f and
        // -0.0f have different bits and so give different hashes.
        val floatHash = java.lang.Float.floatToIntBits(value)
        // With bits 5, accumulator 3 and multiplier 31 the result is (5 + 3) * 31 = 248; Int
        // arithmetic wraps silently on overflow.
        return (floatHash + accumulator) * multiplier
    }

    fun combineInstructionHash(instruction: ErrorInstruction, accumulator: Int, multiplier: Int): Int {
        val instructionHash = instruction.hashCode()
        return (instructionHash + accumulator) * multiplier
    }

    fun concatWithObject(prefix: String, value: Any?): String {
        // A null value is appended as the text null, as StringBuilder.append(Object) does.
        return StringBuilder(prefix).append(value).toString()
    }

    fun appendLongAndChar(sb: StringBuilder, value: Long, suffix: Char): String {
        sb.append(value)
        sb.append(suffix)
        // The whole buffer is returned, so any text already in sb before the call is part of the
        // result.
        return sb.toString()
    }

    fun appendThreeStrings(sb: StringBuilder, a: String, b: String, c: String): String {
        sb.append(a)
        sb.append(b)
        sb.append(c)
        return sb.toString()
    }

    @JvmStatic
    fun appendBooleanAndChar(sb: StringBuilder, flag: Boolean, suffix: Char): String {
        sb.append(flag)
        sb.append(suffix)
        return sb.toString()
    }

    fun appendWithInt(sb: StringBuilder, prefix: String, mid: String, code: Int, suffix: String) {
        sb.append(prefix)
        sb.append(mid)
        sb.append(code)
        sb.append(suffix)
    }

    fun appendFourStrings(sb: StringBuilder, a: String, b: String, c: String, d: String) {
        sb.append(a)
        sb.append(b)
        sb.append(c)
        sb.append(d)
    }
}
