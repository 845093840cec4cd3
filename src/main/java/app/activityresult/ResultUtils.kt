/*
 * Small helpers that map 1-based indices to names, flags or numbers and names back to indices,
 * plus string concatenation and writing one map entry through SdkInstanceHandler. The index
 * lookups fall into two groups: some throw NullPointerException for an index outside their range,
 * others return the text "null".
 */
package app.activityresult

import sdk.SdkInstanceHandler
import logging.ILogger
import java.io.IOException

object ResultUtils {

    fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
        return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
    }

    fun doNothing() {}

    @Throws(IOException::class)
    @JvmStatic
    fun writeMapValue(map: Map<String, Any?>, key: String, writer: SdkInstanceHandler, name: String, logger: ILogger) {
        val value = map[key]
        writer.name(name)
        writer.value(logger, value)
    }

    /**
     * Index 0 and anything above 4 throw NullPointerException, not IllegalArgumentException.
     */
    fun sessionStatusName(index: Int): String = when (index) {
        1 -> "Ok"
        2 -> "Exited"
        3 -> "Crashed"
        4 -> "Abnormal"
        else -> throw NullPointerException()
    }

    fun valueTypeName(index: Int): String = when (index) {
        1 -> "STRING"
        2 -> "DOUBLE"
        3 -> "INTEGER"
        4 -> "LONG"
        5 -> "BOOLEAN"
        6 -> "FLOAT"
        7 -> "ARRAY"
        else -> throw NullPointerException()
    }

    /**
     * Unknown indices, including 0, return the four-letter string "null" rather than throwing, so
     * callers cannot tell a miss from a real value by null checks.
     */
    fun jsonTokenName(index: Int): String = when (index) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    fun flagName(index: Int): String = when (index) {
        1 -> "Visible"
        2 -> "Clip"
        3 -> "ExpandIndicator"
        4 -> "ExpandOrCollapseIndicator"
        else -> "null"
    }

    fun preferenceTypeName(index: Int): String = when (index) {
        1 -> "STRING"
        2 -> "STRING_SET"
        3 -> "INT"
        4 -> "LONG"
        5 -> "FLOAT"
        6 -> "BOOLEAN"
        else -> "null"
    }

    fun workStateName(index: Int): String = when (index) {
        1 -> "IDLE"
        2 -> "QUEUING"
        3 -> "QUEUED"
        4 -> "RUNNING"
        else -> "null"
    }

    /**
     * Inverse of sessionStatusName and case-sensitive: "Crashed" gives 3, and sessionStatusName(3)
     * gives back "Crashed", while "crashed" throws IllegalArgumentException.
     */
    fun parseSessionState(name: String?): Int {
        if (name == null) throw NullPointerException("Name is null")
        return when (name) {
            "Ok" -> 1
            "Exited" -> 2
            "Crashed" -> 3
            "Abnormal" -> 4
            else -> throw IllegalArgumentException("No enum constant io.sentry.Session.State.$name")
        }
    }

    /**
     * Accepts only the four exact upper-case names; a null name throws NullPointerException before
     * any matching.
     */
    fun parseCompaction(name: String?): Int {
        if (name == null) throw NullPointerException("Name is null")
        return when (name) {
            "AUTO" -> 1
            "TEXT" -> 2
            "BYTE" -> 3
            "NUMERIC" -> 4
            else -> throw IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.$name")
        }
    }

    fun parseBackgroundMode(name: String?): Int {
        if (name == null) throw NullPointerException("Name is null")
        return when (name) {
            "opaque" -> 1
            "transparent" -> 2
            else -> throw IllegalArgumentException("No enum constant io.flutter.embedding.android.FlutterActivityLaunchConfigs.BackgroundMode.$name")
        }
    }

    fun parseState(name: String?): Int {
        val s = parseSessionState(name)
        return s
    }

    /**
     * True for indices 2 and 4; with isLateOption, which is true for 3 and 4, the four indices
     * cover every pairing of the two flags, index 4 having both.
     */
    fun isEvenOption(index: Int): Boolean = when (index) {
        1 -> false
        2 -> true
        3 -> false
        4 -> true
        else -> throw NullPointerException()
    }

    fun isLateOption(index: Int): Boolean = when (index) {
        1 -> false
        2 -> false
        3 -> true
        4 -> true
        else -> throw NullPointerException()
    }

    fun dropReasonName(index: Int): String = when (index) {
        1 -> "queue_overflow"
        2 -> "cache_overflow"
        3 -> "ratelimit_backoff"
        4 -> "network_error"
        5 -> "sample_rate"
        6 -> "before_send"
        7 -> "event_processor"
        8 -> "backpressure"
        else -> throw NullPointerException()
    }

    /**
     * Returns 2 to the power of index minus 1: index 3 gives 4, index 28 gives 134217728; index 29
     * or more throws.
     */
    fun bitFlag(index: Int): Int = when (index) {
        1 -> 1
        2 -> 2
        3 -> 4
        4 -> 8
        5 -> 16
        6 -> 32
        7 -> 64
        8 -> 128
        9 -> 256
        10 -> 512
        11 -> 1024
        12 -> 2048
        13 -> 4096
        14 -> 8192
        15 -> 16384
        16 -> 32768
        17 -> 65536
        18 -> 131072
        19 -> 262144
        20 -> 524288
        21 -> 1048576
        22 -> 2097152
        23 -> 4194304
        24 -> 8388608
        25 -> 16777216
        26 -> 33554432
        27 -> 67108864
        28 -> 134217728
        else -> throw NullPointerException()
    }

    /**
     * Returns code minus 1 as a Long for codes 1 to 5, so code 3 gives 2L.
     */
    fun mapCodeToLong(code: Int): Long = when (code) {
        1 -> 0L
        2 -> 1L
        3 -> 2L
        4 -> 3L
        5 -> 4L
        else -> throw NullPointerException()
    }

    /**
     * Same shift as mapCodeToLong, but only for codes 1 to 3.
     */
    fun mapCodeToSmallLong(code: Int): Long = when (code) {
        1 -> 0L
        2 -> 1L
        3 -> 2L
        else -> throw NullPointerException()
    }

    /**
     * Mutates the passed builder, then returns its whole content: a builder holding "x" with true
     * and "!" returns "xtrue!".
     */
    fun appendBoolAndString(builder: StringBuilder, flag: Boolean, text: String): String {
        builder.append(flag)
        builder.append(text)
        return builder.toString()
    }

    fun concatThree(first: String, second: String, third: String): StringBuilder {
        return StringBuilder(first).append(second).append(third)
    }
}
