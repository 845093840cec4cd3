/*
 * Names the keyboard type codes and maps a code back to its name.
 */
package editor

/** The keyboard values of [ImeOptions.keyboardType]. */
object KeyboardType {
    /**
     * Numbering starts at 1, so no type has the value 0.
     */
    const val Text = 1
    const val Ascii = 2
    const val Number = 3
    const val Phone = 4
    const val Uri = 5
    const val Email = 6
    const val Password = 7
    const val NumberPassword = 8
    const val Decimal = 9

    /**
     * Any code outside 1 to 9, including 0, gives "Invalid" instead of throwing.
     */
    fun describe(value: Int): String = when (value) {
        Text -> "Text"
        Ascii -> "Ascii"
        Number -> "Number"
        Phone -> "Phone"
        Uri -> "Uri"
        Email -> "Email"
        Password -> "Password"
        NumberPassword -> "NumberPassword"
        Decimal -> "Decimal"
        else -> "Invalid"
    }
}
