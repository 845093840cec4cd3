/*
 * Holds the keyboard settings for a text field and resolves them into ImeOptions for a single-line
 * or multi-line field. Null marks an unset autocorrect, focus or locale value. Equality and
 * hashing cover all six fields.
 */
package app.ui2

import editor.ImeAction
import editor.ImeOptions
import editor.KeyboardCapitalization
import editor.KeyboardType
import locale.LocaleList

/**
 * With the mask constructor, mask 13 (bits 1, 4 and 8) gives capitalization -1, keyboard type 0
 * and IME action -1 whatever is passed, while a clear bit 1 gives capitalization 0. Autocorrect,
 * focus and locales are always null.
 */
class KeyboardOptions(
    val capitalization: Int,
    val autoCorrectEnabled: Boolean?,
    val keyboardType: Int,
    val imeAction: Int,
    val showKeyboardOnFocus: Boolean?,
    val hintLocales: LocaleList?
) {
    // Each set bit of the mask selects the default for that argument
    constructor(keyboardType: Int, imeAction: Int, mask: Int) : this(
        if ((mask and 1) != 0) -1 else 0,
        null,
        if ((mask and 4) != 0) 0 else keyboardType,
        if ((mask and 8) != 0) -1 else imeAction,
        null,
        null
    )

    // -1 and 0 mark unspecified values that fall back to the defaults
    fun toImeOptions(singleLine: Boolean): ImeOptions = ImeOptions(
        singleLine,
        if (capitalization == -1) 0 else capitalization,
        autoCorrectEnabled ?: true,
        if (keyboardType == 0) 1 else keyboardType,
        if (imeAction == -1) 1 else imeAction,
        hintLocales ?: LocaleList.Empty
    )

    /**
     * Null in the boolean and locale fields counts as its own value, so an unset autocorrect is
     * not equal to an explicit true.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) return false
        if (capitalization != other.capitalization) return false
        if (autoCorrectEnabled != other.autoCorrectEnabled) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        if (showKeyboardOnFocus != other.showKeyboardOnFocus) return false
        if (hintLocales != other.hintLocales) return false
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so equal objects hash equally. For
     * DEFAULT this gives -887533472.
     */
    override fun hashCode(): Int {
        val base = capitalization * 31
        // platformImeOptions is always null and contributes 0
        val withOptions = ((((base + (autoCorrectEnabled?.hashCode() ?: 0)) * 31 + keyboardType) * 31 + imeAction) * 31 + 0) * 31
        val withFocus = (withOptions + (showKeyboardOnFocus?.hashCode() ?: 0)) * 31
        return withFocus + (hintLocales?.hashCode() ?: 0)
    }

    /**
     * Integer codes are printed through the describe helpers rather than as raw numbers.
     */
    override fun toString(): String =
        "KeyboardOptions(capitalization=" + KeyboardCapitalization.describe(capitalization) +
            ", autoCorrectEnabled=" + autoCorrectEnabled +
            ", keyboardType=" + KeyboardType.describe(keyboardType) +
            ", imeAction=" + ImeAction.describe(imeAction) +
            ", platformImeOptions=nullshowKeyboardOnFocus=" + showKeyboardOnFocus +
            ", hintLocales=" + hintLocales + ")"

    companion object {
        /**
         * On DEFAULT, toImeOptions gives capitalization 0, autocorrect true, keyboard type 1, IME
         * action 1 and an empty locale list.
         */
        val DEFAULT = KeyboardOptions(-1, null, 0, -1, null, null)
    }
}
