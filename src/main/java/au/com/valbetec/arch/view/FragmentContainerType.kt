package au.com.valbetec.arch.view

import app.bank.linking.AnyIdentifiable

/**
 * Identifier strings, not enum names, are the stored values. The empty companion allows extension
 * functions on the type.
 */
enum class FragmentContainerType(override val identifier: String) : AnyIdentifiable {
    DIALOG("dialog"),
    BOTTOM_SHEET("bottom_sheet");

    companion object {
        /** The type stored under [identifier]; a dialog when none matches. */
        fun fromValue(value: String): FragmentContainerType = entries.firstOrNull { it.identifier == value } ?: DIALOG
    }
}
