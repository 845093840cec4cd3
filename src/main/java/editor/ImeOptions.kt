/*
 * Immutable set of keyboard options for a text field, compared, hashed and printed by all six
 * values.
 */
package editor

import locale.LocaleList

/**
 * The IME configuration for a text field.
 *
 * @property singleLine whether the user input is single line.
 */
class ImeOptions(
    val singleLine: Boolean,
    val capitalization: Int,
    val autoCorrect: Boolean,
    val keyboardType: Int,
    val imeAction: Int,
    val hintLocales: LocaleList
) {
    /**
     * Default asks for multi-line input, no capitalization, autocorrect on, a text keyboard, the
     * default action and no hint locales.
     */
    companion object {

        /**
         * Default ImeOptions.
         */
        val Default = ImeOptions(
            singleLine = false,
            capitalization = KeyboardCapitalization.None,
            autoCorrect = true,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Default,
            hintLocales = LocaleList.Empty
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImeOptions) return false

        if (singleLine != other.singleLine) return false
        if (capitalization != other.capitalization) return false
        if (autoCorrect != other.autoCorrect) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        if (hintLocales != other.hintLocales) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with the usual 31 multiplier, so equal options
     * give equal hashes. The bare multiply step keeps a slot between imeAction and hintLocales.
     */
    override fun hashCode(): Int {
        var result = singleLine.hashCode()
        result = 31 * result + capitalization.hashCode()
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()
        // platform IME options are always null and hash to 0
        result = 31 * result
        result = 31 * result + hintLocales.hashCode()
        return result
    }

    /**
     * platformImeOptions is printed as a fixed null, since the class has no such property.
     */
    override fun toString(): String {
        return "ImeOptions(singleLine=$singleLine, capitalization=$capitalization, " +
            "autoCorrect=$autoCorrect, keyboardType=$keyboardType, imeAction=$imeAction, " +
            "platformImeOptions=null, hintLocales=$hintLocales)"
    }
}
