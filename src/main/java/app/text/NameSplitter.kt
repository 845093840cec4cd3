package app.text

object NameSplitter {

    /**
     * Splits [name] on spaces, ignoring empty parts. The first value holds every word
     * except the last one, the second value holds the last word.
     */
    fun splitFirstWord(name: String): Pair<String, String> {
        // Repeated or surrounding spaces produce empty parts; filtering keeps them from counting
        // as words.
        val parts = name.split(" ").filter { it.isNotEmpty() }
        return when (parts.size) {
            0 -> Pair("", "")
            1 -> Pair(parts[0], "")
            else -> {
                // "Ann Marie Lee" gives ("Ann Marie", "Lee").
                val firstPart = parts.dropLast(1).joinToString(" ")
                val lastPart = parts.last()
                Pair(firstPart, lastPart)
            }
        }
    }
}
