/*
 * Maps small integer codes to fixed name strings and adds a few string and map helpers. Each
 * lookup is a `when` over the code. The first four lookups fall back to the literal text "null"
 * for an unknown code, while the rest throw NullPointerException, so callers of those must pass
 * only codes in range. None of the functions keep state, so they can be called in any order.
 */
package analytics2

import resources.StringResources

object EnumHelpers {

    /**
     * For any code outside 1–3 this returns the four-character string "null", not a null
     * reference; for example, 0 gives "null".
     */
    inline fun getServiceStepName(value: Int): String = when (value) {
        1 -> "INITIALIZE"
        2 -> "SWITCH_TO_SOURCE_SERVICE"
        3 -> "DECODE_DATA"
        else -> "null"
    }

    inline fun getCacheStageName(value: Int): String = when (value) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }

    inline fun getCrossStateName(value: Int): String = when (value) {
        1 -> "CROSSED"
        2 -> "NOT_CROSSED"
        3 -> "COLLAPSED"
        else -> "null"
    }

    inline fun getSideName(value: Int): String = when (value) {
        1 -> "Left"
        2 -> "Middle"
        3 -> "Right"
        else -> "null"
    }

    inline fun getDeviceOrientationName(value: Int): String = when (value) {
        1 -> "DeviceOrientation.portraitUp"
        2 -> "DeviceOrientation.portraitDown"
        3 -> "DeviceOrientation.landscapeLeft"
        4 -> "DeviceOrientation.landscapeRight"
        else -> throw NullPointerException()
    }

    /**
     * Code 1 yields a real null reference, unlike the else branch, which throws, so a null result
     * always means code 1 was passed; for example, 1 gives null and 3 gives
     * "HapticFeedbackType.mediumImpact".
     */
    inline fun getHapticFeedbackName(value: Int): String? = when (value) {
        1 -> null
        2 -> "HapticFeedbackType.lightImpact"
        3 -> "HapticFeedbackType.mediumImpact"
        4 -> "HapticFeedbackType.heavyImpact"
        5 -> "HapticFeedbackType.selectionClick"
        else -> throw NullPointerException()
    }

    inline fun getSystemSoundName(value: Int): String = when (value) {
        1 -> "SystemSoundType.click"
        2 -> "SystemSoundType.alert"
        else -> throw NullPointerException()
    }

    inline fun getSystemUiModeName(value: Int): String = when (value) {
        1 -> "SystemUiMode.leanBack"
        2 -> "SystemUiMode.immersive"
        3 -> "SystemUiMode.immersiveSticky"
        4 -> "SystemUiMode.edgeToEdge"
        else -> throw NullPointerException()
    }

    inline fun getTextCapitalizationName(value: Int): String = when (value) {
        1 -> "TextCapitalization.characters"
        2 -> "TextCapitalization.words"
        3 -> "TextCapitalization.sentences"
        4 -> "TextCapitalization.none"
        else -> throw NullPointerException()
    }

    inline fun getTextInputTypeName(value: Int): String = when (value) {
        1 -> "TextInputType.text"
        2 -> "TextInputType.datetime"
        3 -> "TextInputType.name"
        4 -> "TextInputType.address"
        5 -> "TextInputType.number"
        6 -> "TextInputType.phone"
        7 -> "TextInputType.multiline"
        8 -> "TextInputType.emailAddress"
        9 -> "TextInputType.url"
        10 -> "TextInputType.visiblePassword"
        11 -> "TextInputType.none"
        else -> throw NullPointerException()
    }

    inline fun getBrightnessName(value: Int): String = when (value) {
        1 -> "light"
        2 -> "dark"
        else -> throw NullPointerException()
    }

    inline fun getAccountSelectionKey(value: Int): String = when (value) {
        1 -> "account_selection_token"
        2 -> "account_selection_state"
        else -> throw NullPointerException()
    }

    /**
     * Builds a new string from the receiver followed by the builder's text. The cast to Any
     * selects the Object overload of append, which appends others.toString() and leaves others
     * unchanged.
     */
    inline fun String.concatWithBuilder(others: StringBuilder): String
        = StringBuilder(this).append(others as Any).toString()

    /**
     * Mutates the receiver and returns its whole contents, not only the appended part: a builder
     * holding "id=", given 7 and "ms", becomes and returns "id=7ms".
     */
    inline fun StringBuilder.appendIntAndString(value: Int, suffix: String): String
        = append(value).append(suffix).toString()

    inline fun HashMap<String, Int>.putEnumValues(
        valueA: Int, keyA: String, valueB: Int, keyB: String, valueC: Int, keyC: String, valueD: Int, keyD: String
    ) {
        // Existing entries under these keys are overwritten, and if two keys are equal the later
        // assignment wins.
        this[keyA] = valueA; this[keyB] = valueB; this[keyC] = valueC; this[keyD] = valueD
    }

    /** The text of a string resource (the application's resources). */
    fun getString(resId: Int): String = StringResources.getString(resId)
}
