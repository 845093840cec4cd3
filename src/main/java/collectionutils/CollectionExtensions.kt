package collectionutils

/**
 * The collection helpers the monthly chart calls by this name: the standard library's own.
 */
object CollectionExtensions {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
