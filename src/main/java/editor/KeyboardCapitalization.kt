/*
 * Names the capitalization codes and maps a code back to its name.
 */
package editor

/** The capitalization values of [ImeOptions.capitalization]. */
object KeyboardCapitalization {
    const val None = 0
    const val Characters = 1
    const val Words = 2
    const val Sentences = 3

    /**
     * Codes outside 0 to 3, such as -1, give "Invalid".
     */
    fun describe(value: Int): String = when (value) {
        None -> "None"
        Characters -> "Characters"
        Words -> "Words"
        Sentences -> "Sentences"
        else -> "Invalid"
    }
}
