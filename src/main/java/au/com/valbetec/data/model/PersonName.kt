/*
 * Holds a person's name parts and derives a joined full name and title-cased first and last names.
 * The single-string constructor splits a display name at its first space, leaving the middle name
 * empty.
 */
package au.com.valbetec.data.model

data class PersonName(
    val firstName: String,
    val lastName: String,
    private val middleName: String = ""
) {
    /**
     * Trims, then splits once: "  Mary Jane  Smith " gives first "Mary" and last "Jane  Smith",
     * with inner spaces kept.
     */
    constructor(displayName: String) : this(
        splitFirstWord(displayName).first,
        splitFirstWord(displayName).second
    )

    /**
     * Blank parts are dropped, so an empty middle name leaves no double space.
     */
    val fullName get() = listOf(firstName, middleName, lastName).filter { !it.isBlank() }.joinToString(" ")

    val formattedFirstName get() = firstName.toTitleCase()

    val formattedLastName get() = lastName.toTitleCase()

    companion object {
        // Splits a display name into its first word and the remaining words
        fun splitFirstWord(displayName: String): Pair<String, String> {
            val name = displayName.trim()
            val separatorIndex = name.indexOf(' ')
            return if (separatorIndex < 0) {
                name to ""
            } else {
                name.substring(0, separatorIndex) to name.substring(separatorIndex + 1).trim()
            }
        }

        /*
         * Converts each word of a name part to title case
         */
        private fun String.toTitleCase(): String {
            // Splitting on single spaces leaves empty pieces where spaces repeat. Filtering them
            // out keeps capitalizeWord from indexing an empty string, so "jANE  smith" becomes
            // "Jane Smith".
            return this
                .split(" ")
                .filter { it.isNotEmpty() }
                .joinToString(" ") { it.capitalizeWord() }
                .trim()
        }

        private fun String.capitalizeWord(): String {
            return if (this.length > 1) {
                this[0]
                    .uppercaseChar()
                    .plus(
                        this
                            .substring(1)
                            .lowercase()
                    )
            } else {
                this[0].toString().uppercase()
            }
        }
    }
}
