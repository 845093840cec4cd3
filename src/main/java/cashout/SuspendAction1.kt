package cashout

/** A step of the cash-out screens that takes one value (e.g. the tapped row's index), written as a class. */
interface SuspendAction1<T> : suspend (T) -> Unit {
    suspend fun perform(itemAdapter: T)

    override suspend fun invoke(value: T) = perform(value)
}
