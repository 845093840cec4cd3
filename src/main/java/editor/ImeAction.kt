/*
 * Names the integer action codes and turns any code back into its name.
 */
package editor

/** The action values of [ImeOptions.imeAction]; -1 is unspecified. */
object ImeAction {
    const val Unspecified = -1
    const val None = 0
    const val Default = 1
    const val Go = 2
    const val Search = 3
    const val Send = 4
    const val Previous = 5
    const val Next = 6
    const val Done = 7

    /**
     * Codes outside -1 to 7, such as 8, come back as "Invalid" instead of throwing.
     */
    fun describe(value: Int): String = when (value) {
        Unspecified -> "Unspecified"
        None -> "None"
        Default -> "Default"
        Go -> "Go"
        Search -> "Search"
        Send -> "Send"
        Previous -> "Previous"
        Next -> "Next"
        Done -> "Done"
        else -> "Invalid"
    }
}
