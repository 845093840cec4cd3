package app.bank.linking

// Looks up an element by its identifier, falling back to the default value.
class EnumResolver<T>(val values: Array<T>, val defaultValue: T) : ElementFinder where T : AnyIdentifiable {
    override fun findElement(value: String): T {
        return findByIdentifier(value)
    }

    /**
     * Returns the first exact identifier match, or defaultValue when nothing matches.
     */
    fun findByIdentifier(identifier: String): T {
        return values.find { it.identifier == identifier } ?: defaultValue
    }
}
